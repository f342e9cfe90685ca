/*
 * Forwards a chat message deletion, identified by its thread id and message number, to
 * ChatEventHandler.onMessageDeleted when the action runs.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class OnChatMessageDeletedUseCase(
    private val threadId: String,
    private val msgNum: Int,
) : ActionUseCase<Unit>() {

    private val service: ChatEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        service.onMessageDeleted(threadId, msgNum)
    }
}
