/*
 * Contract for storing a chat message as its thread's last message.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.chat.ChatMessage

interface ChatLastMsgRepository {
    /**
     * Both silence flags default to !isSent, so passing isSent = true makes them false unless they
     * are given.
     */
    fun saveLastMessage(
        message: ChatMessage,
        isSent: Boolean = false,
        isSilentMessage: Boolean = !isSent,
        isSilentThread: Boolean = !isSent
    ): Boolean

}
