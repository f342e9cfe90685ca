package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Adds participant profile ids to a chat thread.
 *
 * @param threadId Chat thread id.
 * @param profileIds Profile ids to add.
 */
class AddChatParticipantsUseCase(
    private val threadId: String,
    private val profileIds: Set<String>,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily on first use, so constructing this use case needs no registered service.
     */
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        // Duplicate profile ids are already collapsed by the Set.
        service.addParticipants(threadId, profileIds)
    }
}
