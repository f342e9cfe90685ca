package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class CheckCampaignTodoReadyUseCase : ActionUseCase<Boolean?>() {

    private val repository: CampaignTodoRepository by SdkKoin.inject()

    /**
     * Returns the repository's readiness flag as is; the repository is resolved lazily through
     * SdkKoin.
     */
    override suspend fun execute(): Boolean? {
        return repository.isReady()
    }
}
