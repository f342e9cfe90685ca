package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Checks whether chatting with a group member is allowed.
 *
 * @param groupId Parent group id.
 * @param profileId Member profile id.
 */
class CanChatWithUseCase(
    private val groupId: String,
    private val profileId: String,
) : ActionUseCase<Boolean>() {
    private val service: ChatService by SdkKoin.inject()

    /**
     * Named arguments keep groupId and profileId from being swapped, since both are Strings.
     */
    override suspend fun execute(): Boolean = service.canChatWith(
        groupId = groupId,
        profileId = profileId,
    )
}
