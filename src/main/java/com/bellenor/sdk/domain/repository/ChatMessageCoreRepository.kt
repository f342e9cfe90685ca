/*
 * Contract for sending, scheduling, editing and deleting chat messages and reactions, plus
 * callbacks for deleted messages and for added or removed reactions. Messages are found by thread
 * id and msgNum. Rescheduling, deleting and updating also take a localNum.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageContent
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import com.bellenor.sdk.domain.model.chat.Community
import com.bellenor.sdk.domain.model.reaction.Reaction

interface ChatMessageCoreRepository {

    /**
     * Sends to a set of profiles and a community, which may be null, rather than to an existing
     * thread id, and returns a ChatMessage.
     */
    suspend fun sendMessage(community: Community?, profileIds: Set<String>, message: ChatMessage): ChatMessage

    suspend fun sendMessage(threadId: String, message: ChatMessage): ChatMessage

    suspend fun scheduleMessages(threadId: String, messages: List<ChatMessage>)

    suspend fun sendSeparately(community: Community?, profileIds: Set<String>, message: ChatMessage)

    suspend fun rescheduleMessage(threadId: String, msgNum: Int, localNum: Int)

    suspend fun deleteMessage(threadId: String, msgNum: Int, localNum: Int)

    /**
     * content defaults to null, so callers may pass only a status.
     */
    suspend fun updateMessage(
        threadId: String, msgNum: Int, localNum: Int,
        status: ChatMessageStatus, content: ChatMessageContent? = null
    )

    suspend fun onMessageDeleted(threadId: String, msgNum: Int)

    suspend fun onReactionAdded(threadId: String, msgNum: Int, reaction: Reaction)

    suspend fun onReactionDeleted(threadId: String, msgNum: Int, profileId: String)

    suspend fun changeMyReaction(threadId: String, msgNum: Int, emoji: String?)

    suspend fun queryNextPendingMessage(): ChatMessage?

}
