/*
 * Creates a message paging repository for a thread id, which may be null.
 */
package com.bellenor.sdk.domain.repository

interface ChatMessagePagingRepositoryFactory {
    fun createRepository(threadId: String?): ChatMessagePagingRepository
}
