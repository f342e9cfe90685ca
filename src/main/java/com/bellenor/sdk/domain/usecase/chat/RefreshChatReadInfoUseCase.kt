package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for refreshing read status for a chat thread.
 */
class RefreshChatReadInfoUseCase(private val threadId: String) : ActionUseCase<Unit>() {

    /**
     * ChatService is resolved lazily on first use, so it must be registered in SdkKoin before
     * execute runs.
     */
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        service.refreshReadInfo(threadId)
    }
}
