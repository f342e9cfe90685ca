/*
 * Passes a reaction added to a message, identified by thread id and message number, to
 * ChatEventHandler.onReactionAdded when executed. The handler is resolved lazily from SdkKoin.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.reaction.Reaction
import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class OnChatReactionAddedUseCase(
    private val threadId: String,
    private val msgNum: Int,
    private val reaction: Reaction,
) : ActionUseCase<Unit>() {

    private val service: ChatEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        service.onReactionAdded(threadId, msgNum, reaction)
    }
}
