/*
 * Gives the paging source its bound checks, offset resolution, ascending and descending message
 * fetches, and the last and last-reactable message numbers it uses for flags.
 */
package com.bellenor.paging.chat

import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.ChatMessage.Num

interface ChatMessagesQuerier {
    suspend fun isOutOfBound(num: Num): Boolean

    suspend fun getOffsetNum(from: Num, offset: Int): Num

    suspend fun getMessagesAscending(count: Int, minNum: Num): List<ChatMessage>

    suspend fun getMessagesDescending(count: Int, maxNum: Num?): List<ChatMessage>

    suspend fun getLastMessageNum(): Num?

    suspend fun getLastReactableMsgNum(): Int?
}
