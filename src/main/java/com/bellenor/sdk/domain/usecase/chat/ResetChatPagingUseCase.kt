package com.bellenor.sdk.domain.usecase.chat

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class ResetChatPagingUseCase internal constructor() : ActionUseCase<Unit>() {

    private val service: ChatService by SdkKoin.inject()

    override suspend fun execute() {
        // Resets main, child and group paging in turn; if one throws, the later resets don't run.
        service.resetMainPaging()
        service.resetChildPaging()
        service.resetGroupPaging()
    }
}
