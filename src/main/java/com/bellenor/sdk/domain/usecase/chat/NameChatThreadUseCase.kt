/*
 * Forwards a fixed thread ID and new name to the chat service's rename call when the action
 * executes.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Renames a chat thread.
 */
public class NameChatThreadUseCase(
    private val threadId: String,
    private val name: String,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        service.changeThreadName(threadId, name)
    }
}
