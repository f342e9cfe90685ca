/*
 * Contract for the paged message list of one thread. threadId and initialMsgNum are read-only
 * properties, set through the matching reset methods, which each return a Boolean.
 */
package com.bellenor.sdk.domain.repository

import androidx.paging.PagingData
import com.bellenor.sdk.data.cache.PendingChatMessagesCache
import com.bellenor.sdk.domain.model.chat.ChatMessage
import kotlinx.coroutines.flow.Flow

interface ChatMessagePagingRepository {
    val messagesPagingFlow: Flow<PagingData<ChatMessage>>

    val threadId: String?

    fun resetThreadId(threadId: String?): Boolean

    val initialMsgNum: Int?

    fun resetInitialMsgNum(initialMsgNum: Int?): Boolean

    suspend fun invalidateMessages()

    suspend fun pullNewMessages(count: Int): Int

    val pendingCache: PendingChatMessagesCache?
}
