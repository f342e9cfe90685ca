/*
 * Creates a ChatSession, using ChatDest.Unknown as the destination when none is given.
 */
package com.bellenor.sdk.domain.service

import com.bellenor.sdk.domain.model.chat.ChatDest

interface ChatSessionFactory {

    fun createChatSession(dest: ChatDest = ChatDest.Unknown): ChatSession
}
