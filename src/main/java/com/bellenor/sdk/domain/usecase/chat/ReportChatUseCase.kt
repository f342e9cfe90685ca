/*
 * Reports a chat thread to the chat service with reasons given at construction when execute runs.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.ReportReason
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for reporting a chat thread.
 */
class ReportChatUseCase(private val threadId: String, private val reasons: Set<ReportReason>) : ActionUseCase<Unit>() {

    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        // Reasons pass unchanged; an empty set is not rejected here.
        service.reportThread(threadId, reasons)
    }
}
