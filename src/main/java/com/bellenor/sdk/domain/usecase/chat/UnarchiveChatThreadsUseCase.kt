/*
 * Unarchives the chat threads whose ids were given at construction, in a single call to the
 * injected ChatService.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UnarchiveChatThreadsUseCase(private val threadIds: Set<String>) : ActionUseCase<Unit>() {

    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        // The whole set goes to the service at once, and being a Set it holds no duplicate ids.
        service.unarchiveThreads(threadIds)
    }
}
