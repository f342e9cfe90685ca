package com.bellenor.controller.business.commands.chat

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import org.koin.core.component.inject

/**
 * Marks the threads as read through the SDK's chat service, which also updates the local read state.
 */
class MarkChatThreadsAsReadCommand(
    controller: SessionController,
    private val threadGids: Set<String>,
) : CoroutineCommand<Unit>(controller) {

    private val chatService: ChatService by SdkKoin.inject()

    override suspend fun execute() = chatService.markThreadsAsRead(threadGids)
}
