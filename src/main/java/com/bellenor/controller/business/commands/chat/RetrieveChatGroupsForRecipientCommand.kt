package com.bellenor.controller.business.commands.chat

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import org.koin.core.component.inject

/**
 * Gids of the groups in which the profile can be chatted with, from the SDK's chat service.
 */
class RetrieveChatGroupsForRecipientCommand(
    controller: SessionController,
    private val profileGid: String,
) : CoroutineCommand<Set<String>>(controller) {

    private val chatService: ChatService by SdkKoin.inject()

    override suspend fun execute(): Set<String> = chatService.queryValidGroupsForProfile(profileGid)
}
