/*
 * Serves pending messages from a PendingChatMessagesCache, identified by localNum alongside a
 * negative msgNum. Any Num with msgNum of 0 or above is outside this source: offsets return it
 * unchanged, range reads return empty lists and isOutOfBound reports true. Nothing is fetched
 * remotely, so synchronization calls return nothing.
 */
package com.bellenor.paging.chat

import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.ChatMessage.Num

internal class TemporaryChatMessagesDataSource(private val cache: PendingChatMessagesCache) : ChatMessagesDataSource {

    override val threadId: String?
        get() = null

    /**
     * Moves offset pending messages away from "from" by localNum, negative offsets going lower,
     * and returns the last entry the cache yields, with msgNum -1. When the cache has nothing in
     * that direction, "from" is returned.
     */
    override suspend fun getOffsetNum(from: ChatMessage.Num, offset: Int): ChatMessage.Num? {
        if (from.msgNum >= 0 || offset == 0) {
            return from
        }
        val list = if (offset <= 0) {
            cache.getMessagesDescending(-offset, from.localNum - 1)
        } else {
            cache.getMessagesAscending(offset, from.localNum + 1)
        }
        val result = list.map { Num(-1, it.localNum) }
        val last = result.lastOrNull()
        return last?.run { Num(-1, localNum) } ?: from
    }

    override suspend fun getMessagesDescending(count: Int, maxNum: Num?): List<ChatMessage> {
        // A null maxNum is passed on as a null maxLocalNum, leaving the upper bound to the cache.
        return if (maxNum == null || maxNum.msgNum < 0) {
            cache.getMessagesDescending(count, maxNum?.localNum)
        } else {
            emptyList()
        }
    }

    override suspend fun getMessagesAscending(count: Int, minNum: Num): List<ChatMessage> {
        return if (minNum.msgNum < 0) {
            cache.getMessagesAscending(count, minNum.localNum)
        } else {
            emptyList()
        }
    }

    override fun invalidate() {}

    override suspend fun getLastMessageNum(): Num? {
        // Takes the cache's last message whatever its status, keeping its own msgNum.
        return cache.getLastOrNull { true }?.run { Num(msgNum, localNum) }
    }

    override suspend fun isOutOfBound(num: Num): Boolean {
        return num.msgNum > -1
    }

    override suspend fun getLastReactableMsgNum(): Int? = null

    override suspend fun fetchAndSaveMessages(count: Int, minNum: Int?, maxNum: Int?): List<ChatMessage> {
        // There are currently no messages in the temporary source.
        return emptyList()
    }

    /**
     * Because this is -1, a caller comparing lastNum >= endNum, as the mediator does, treats every
     * number from -1 upward as at the end.
     */
    override suspend fun getEndOfMsgNum(): Int? = -1
}
