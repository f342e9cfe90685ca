package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MarkCampaignTodoAsActiveUseCase : ActionUseCase<Unit>() {

    private val repository: CampaignTodoRepository by SdkKoin.inject()

    /**
     * Takes no campaign id, unlike the inactive and splashed use cases.
     */
    override suspend fun execute() {
        repository.markAsActive()
    }
}
