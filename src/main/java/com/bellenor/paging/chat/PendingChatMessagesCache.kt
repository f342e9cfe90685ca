/*
 * Defines storage for pending chat messages addressed by localNum, each carrying a
 * ChatMessageStatus. Reads run either ascending from a lower bound or descending from an optional
 * upper bound. Removal methods return the messages they took out, and the first/last lookups
 * filter by status predicate.
 */
package com.bellenor.paging.chat

import com.bellenor.db.schema.type.ChatMessageStatus
import com.bellenor.model.entities.ChatMessage

interface PendingChatMessagesCache {

    suspend fun getSize(): Int

    suspend fun insert(messages: List<ChatMessage>): List<ChatMessage>

    suspend fun getMessage(localNum: Int): ChatMessage?

    suspend fun getMessagesAscending(count: Int, minLocalNum: Int): List<ChatMessage>

    suspend fun getMessagesDescending(count: Int, maxLocalNum: Int?): List<ChatMessage>

    suspend fun updateStatus(localNum: Int, status: ChatMessageStatus)

    suspend fun remove(localNum: Int): ChatMessage?

    suspend fun getLastOrNull(predicate: (ChatMessageStatus) -> Boolean): ChatMessage?

    suspend fun getFirstOrNull(predicate: (ChatMessageStatus) -> Boolean): ChatMessage?

    suspend fun removeAll(predicate: (ChatMessageStatus) -> Boolean): List<ChatMessage>

    suspend fun clear(): List<ChatMessage>
}
