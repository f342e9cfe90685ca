/*
 * Runs inspectPinnedThreads only while the stored isPinnedChatsSynced flag is false, then sets
 * that flag so later invocations skip it.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.domain.repository.ChatThreadRepository
import com.bellenor.sdk.domain.sync.SyncPinnedChatsTask

class SyncPinnedChatsTaskImpl(
    private val chatThreadRepository: ChatThreadRepository,
    private val sessionPropertyDao: SessionPropertyDao,
) : SyncPinnedChatsTask {
    override suspend fun invoke() {
        if (!sessionPropertyDao.isPinnedChatsSynced) {
            chatThreadRepository.inspectPinnedThreads()
            // The flag is set after the call, so if the call throws, the flag stays false and the
            // next invoke retries.
            sessionPropertyDao.isPinnedChatsSynced = true
        }
    }
}
