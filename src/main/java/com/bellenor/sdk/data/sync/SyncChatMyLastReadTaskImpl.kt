/*
 * Acknowledges pending my-last-read markers through the chat thread repository as a suspendable
 * sync task.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.domain.repository.ChatThreadRepository
import com.bellenor.sdk.domain.sync.SyncChatMyLastReadTask

class SyncChatMyLastReadTaskImpl(
    private val repository: ChatThreadRepository,
) : SyncChatMyLastReadTask {
    override suspend fun invoke() {
        repository.ackPendingMyLastReads()
    }
}
