package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.CampaignTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ToggleCampaignTodoVisibilityUseCase(private val campaignId: String) : ActionUseCase<Unit>() {

    private val repository by SdkKoin.inject<CampaignTodoRepository>()

    override suspend fun execute() {
        // No age check here; the campaign id goes to the repository unchanged.
        repository.toggleVisibility(campaignId)
    }
}
