/*
 * Returns, as the action's result, the string set the chat service reports as valid groups for one
 * fixed profile ID.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class QueryValidChatGroupsForProfileUseCase(private val profileId: String) : ActionUseCase<Set<String>>() {
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute(): Set<String> = service.queryValidGroupsForProfile(profileId)
}
