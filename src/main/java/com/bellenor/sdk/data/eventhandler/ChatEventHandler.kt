package com.bellenor.sdk.data.eventhandler

import com.bellenor.sdk.domain.model.reaction.Reaction

/**
 * Receives chat-related events.
 */
interface ChatEventHandler {

    /**
     * A full chat refresh is required.
     */
    suspend fun resetChatPaging()

    /**
     * A reaction was added to a chat message in the specified thread.
     */
    suspend fun onReactionAdded(threadId: String, msgNum: Int, reaction: Reaction)

    /**
     * A reaction was deleted from a chat message in the specified thread.
     */
    suspend fun onReactionDeleted(threadId: String, msgNum: Int, profileId: String)

    /**
     * A chat message in the specified thread was deleted.
     */
    suspend fun onMessageDeleted(threadId: String, msgNum: Int)
}
