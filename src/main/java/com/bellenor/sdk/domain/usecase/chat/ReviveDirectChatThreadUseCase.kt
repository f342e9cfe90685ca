/*
 * Revives one direct chat thread by handing the id given at construction to the injected
 * ChatService.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ReviveDirectChatThreadUseCase(
    private val threadId: String,
) : ActionUseCase<Unit>() {

    /**
     * Koin's inject is lazy, so the service is looked up on first use.
     */
    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        service.reviveDirectThread(threadId)
    }
}
