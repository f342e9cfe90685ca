/*
 * Removes a profile from a chat thread; both IDs, fixed at construction, go unchanged to the chat
 * service when execute runs.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for removing a participant from a thread.
 */
class RemoveChatParticipantUseCase(private val threadId: String, private val profileId: String) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily on first execute.
     */
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        service.removeParticipant(threadId, profileId)
    }
}
