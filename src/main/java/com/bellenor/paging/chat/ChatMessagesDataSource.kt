package com.bellenor.paging.chat

/**
 * Combines the querier and synchronizer roles, adding a nullable thread id and an invalidation
 * hook.
 */
interface ChatMessagesDataSource : ChatMessagesQuerier, ChatMessagesSynchronizer {

    val threadId: String?

    fun invalidate()
}
