package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.CampaignTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CheckCampaignTodoReadyUseCase : ActionUseCase<Boolean>() {
    /**
     * Koin resolves this lazily, when execute first reads it.
     */
    private val repository: CampaignTodoRepository by SdkKoin.inject()

    override suspend fun execute(): Boolean {
        return repository.isReady()
    }
}
