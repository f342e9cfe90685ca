/*
 * Declares a suspending fetch of a thread's messages, with an optional count and optional number
 * bounds.
 */
package com.bellenor.paging.chat

import com.bellenor.model.entities.ChatMessage

interface ChatMessagesFetcher {

    suspend fun fetchMessages(threadId: String, count: Int? = null, minNum: Int? = null, maxNum: Int? = null): List<ChatMessage>
}
