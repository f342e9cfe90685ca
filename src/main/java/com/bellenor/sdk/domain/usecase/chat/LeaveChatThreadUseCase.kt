/*
 * Leaves one chat thread by id through ChatService, which is injected lazily from SdkKoin. Nothing
 * is returned or caught, so service errors leave execute.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class LeaveChatThreadUseCase(
    private val threadId: String,
) : ActionUseCase<Unit>() {

    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        service.leaveThread(threadId)
    }
}
