/*
 * Refreshes one chat thread by passing its fixed thread ID to the chat service when execute runs.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for refreshing a chat thread.
 */
class RefreshChatThreadUseCase(private val threadId: String) : ActionUseCase<Unit>() {

    /**
     * Resolved from SdkKoin on first use.
     */
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        service.refreshThread(threadId)
    }
}
