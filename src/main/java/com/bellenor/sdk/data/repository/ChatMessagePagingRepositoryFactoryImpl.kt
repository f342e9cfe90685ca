/*
 * Builds one ChatMessagePagingRepositoryImpl per thread id, handing each the API, DAOs and
 * transaction manager that the factory was given.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.ChatMessageDao
import com.bellenor.sdk.data.database.dao.ChatPagingBoundDao
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.domain.repository.ChatMessagePagingRepository
import com.bellenor.sdk.domain.repository.ChatMessagePagingRepositoryFactory

class ChatMessagePagingRepositoryFactoryImpl(
    private val chatApi: ChatApi,
    private val messageDao: ChatMessageDao,
    private val boundDao: ChatPagingBoundDao,
    private val transactionManager: TransactionManager
) : ChatMessagePagingRepositoryFactory {
    /**
     * Each call returns a new instance, and a null threadId is passed through as is.
     */
    override fun createRepository(threadId: String?): ChatMessagePagingRepository =
        ChatMessagePagingRepositoryImpl(threadId, chatApi, messageDao, boundDao, transactionManager)
}
