package com.bellenor.sdk.data.cache

import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus

/**
 * Interface used to provide and update pending chat messages.
 */
interface PendingChatMessagesCache {

    /***
     * Removes all pending messages that match the given predicate;
     *
     * Returns a list of the pending messages that were removed,
     * or an empty list if none were removed.
     *
     * [predicate] – The predicate checking the given status of a message.
     */
    suspend fun removeAll(predicate: (ChatMessageStatus) -> Boolean): List<ChatMessage>

    /**
     * Clears all pending messages from the cache.
     * Returns a list of all removed messages.
     */
    suspend fun clear(): List<ChatMessage>

    /**
     * Inserts the given list of [messages] into the pending message cache.
     */
    suspend fun insert(messages: List<ChatMessage>): List<ChatMessage>

    /**
     * Returns a list of [count] pending messages with cache keys descending from [maxLocalNum] (in that order),
     * or with descending cache keys starting from the last entry when [maxLocalNum] is null
     */
    suspend fun getMessagesDescending(count: Int, maxLocalNum: Int?): List<ChatMessage>

    /**
     * Returns a list of [count] pending messages with cache keys starting from [minLocalNum] and ascending (in that order)
     */
    suspend fun getMessagesAscending(count: Int, minLocalNum: Int): List<ChatMessage>

    /**
     * Returns a count of the all current pending messages
     */
    suspend fun getSize(): Int

    /**
     * Returns a pending message with a given local key [localNum], or null if it doesn't exist
     */
    suspend fun getMessage(localNum: Int): ChatMessage?

    /**
     * Removes and returns a pending message with a given local key [localNum], or null if it doesn't exist
     */
    suspend fun remove(localNum: Int): ChatMessage?

    suspend fun updateStatus(localNum: Int, status: ChatMessageStatus)

    /**
     * Each returns one pending message whose status satisfies the predicate, or null if no message
     * matches, including when the cache is empty. The predicate sees only the status, not the
     * message.
     */
    suspend fun getFirstOrNull(predicate: (ChatMessageStatus) -> Boolean): ChatMessage?
    suspend fun getLastOrNull(predicate: (ChatMessageStatus) -> Boolean): ChatMessage?
}
