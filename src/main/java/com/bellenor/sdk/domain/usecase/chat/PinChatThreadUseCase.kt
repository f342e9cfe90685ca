/*
 * Pins one thread by handing its fixed ID to the chat service when the action executes.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Pins a thread.
 */
public class PinChatThreadUseCase(private val threadId: String) : ActionUseCase<Unit>() {
    /**
     * Looked up lazily through Koin, not at construction.
     */
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        service.pinThread(threadId)
    }
}
