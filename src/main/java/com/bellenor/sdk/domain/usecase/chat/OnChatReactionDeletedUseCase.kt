/*
 * Forwards a deleted chat reaction, identified by thread ID, message number and profile ID, to the
 * injected chat event handler when the action runs, and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class OnChatReactionDeletedUseCase internal constructor(
    private val threadId: String,
    private val msgNum: Int,
    private val profileId: String,
) : ActionUseCase<Unit>() {

    /**
     * Koin's inject delegate resolves this lazily on first access.
     */
    private val service: ChatEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        service.onReactionDeleted(
            threadId = threadId,
            msgNum = msgNum,
            profileId = profileId,
        )
    }
}
