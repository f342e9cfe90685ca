/*
 * Contract for fetching and storing a range of chat messages, and for reporting the last message
 * number.
 */
package com.bellenor.paging.chat

import com.bellenor.model.entities.ChatMessage

internal interface ChatMessagesSynchronizer {

    suspend fun fetchAndSaveMessages(count: Int, minNum: Int? = null, maxNum: Int? = null): List<ChatMessage>

    suspend fun getEndOfMsgNum(): Int?
}
