/*
 * Returns the chat service's summary for one fixed thread ID as the action's result.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatThreadSummary
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Queries the summary for a single thread identifier.
 */
public class QueryChatThreadSummaryUseCase(private val threadId: String) : ActionUseCase<ChatThreadSummary?>() {
    private val service: ChatService by SdkKoin.inject()

    /**
     * A null result is passed through unchanged rather than treated as an error here.
     */
    override suspend fun execute(): ChatThreadSummary? = service.queryThreadSummary(threadId)
}
