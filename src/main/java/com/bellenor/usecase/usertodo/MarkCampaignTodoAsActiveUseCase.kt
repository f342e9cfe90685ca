package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.CampaignTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkCampaignTodoAsActiveUseCase : ActionUseCase<Unit>() {

    /**
     * Fetched lazily from Koin on first access.
     */
    private val repository: CampaignTodoRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.markAsActive()
    }
}
