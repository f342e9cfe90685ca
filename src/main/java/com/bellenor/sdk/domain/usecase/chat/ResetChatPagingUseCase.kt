/*
 * Tells the injected chat event handler to reset its chat paging when the action runs; the use
 * case takes no parameters and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.ChatEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class ResetChatPagingUseCase internal constructor() : ActionUseCase<Unit>() {

    private val service: ChatEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        service.resetChatPaging()
    }
}
