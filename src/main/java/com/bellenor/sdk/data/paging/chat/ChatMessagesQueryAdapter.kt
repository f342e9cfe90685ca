/*
 * Declares the queries that the chat paging source runs: bounded descending and ascending fetches,
 * resolving a number shifted by an offset, the last and last reactable message numbers, and a
 * bound check.
 */
package com.bellenor.sdk.data.paging.chat

import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMsgNum

interface ChatMessagesQueryAdapter {
    suspend fun getMessagesDescending(count: Int, maxNum: ChatMsgNum?): List<ChatMessage>

    suspend fun getMessagesAscending(count: Int, minNum: ChatMsgNum): List<ChatMessage>

    suspend fun getOffsetNum(from: ChatMsgNum, offset: Int): ChatMsgNum

    suspend fun getLastMessageNum(): ChatMsgNum?

    suspend fun getLastReactableMsgNum(): Int?

    suspend fun isOutOfBound(num: ChatMsgNum): Boolean
}
