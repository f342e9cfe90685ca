/*
 * Fetches one chat thread's overview from the chat service, using the thread ID fixed at
 * construction.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for retrieving a thread overview.
 */
class RetrieveChatThreadOverviewUseCase(private val threadId: String) : ActionUseCase<ChatThreadOverview>() {

    private val service: ChatService by SdkKoin.inject()

    /**
     * Returns the service's result directly, with no caching or mapping here.
     */
    override suspend fun execute(): ChatThreadOverview = service.retrieveThreadOverview(threadId)
}
