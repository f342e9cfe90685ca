/*
 * Performs the first chat load once behind a stored flag: it restores pinned threads, then pages
 * in the Mine threads, and only then marks the load done. This class offers no reset, so nothing
 * here clears the flag.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.database.dao.SessionPropertyDao
import com.bellenor.sdk.domain.repository.ChatThreadRepository
import com.bellenor.sdk.domain.sync.SyncInitialChatsTask

/**
 * Implementation of [SyncInitialChatsTask].
 *
 * Pipeline: restore pinned threads, then refresh Mine threads.
 */
class SyncInitialChatsTaskImpl(
    private val chatThreadRepository: ChatThreadRepository,
    private val sessionPropertyDao: SessionPropertyDao,
) : SyncInitialChatsTask {

    override suspend fun invoke() {
        if (sessionPropertyDao.isInitialChatsSynced) return
        chatThreadRepository.restorePinnedThreads()
        chatThreadRepository.refreshMineAllPaging()
        // If either step throws, the flag stays false and the whole sequence reruns on the next
        // call.
        sessionPropertyDao.isInitialChatsSynced = true
    }
}
