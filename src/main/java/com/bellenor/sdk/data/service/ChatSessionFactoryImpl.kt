/*
 * Builds a chat session for a destination by pairing the shared chat service with a message paging
 * repository made for that destination's thread.
 */
package com.bellenor.sdk.data.service

import com.bellenor.sdk.domain.model.chat.ChatDest
import com.bellenor.sdk.domain.repository.ChatMessagePagingRepositoryFactory
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.service.ChatSession
import com.bellenor.sdk.domain.service.ChatSessionFactory

class ChatSessionFactoryImpl(
  private val chatService: ChatService,
  private val pagingRepositoryFactory: ChatMessagePagingRepositoryFactory,
) : ChatSessionFactory {
  override fun createChatSession(dest: ChatDest): ChatSession {
    // Each call asks the repository factory for a repository keyed by dest.threadId.
    return ChatSessionImpl(
      dest,
      chatService,
      pagingRepositoryFactory.createRepository(dest.threadId),
    )
  }
}
