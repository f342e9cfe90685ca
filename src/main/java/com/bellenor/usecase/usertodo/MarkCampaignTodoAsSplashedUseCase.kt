package com.bellenor.usecase.usertodo

import com.bellenor.repository.usertodo.CampaignTodoRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * The id is forwarded unchanged, with no validation here.
 */
class MarkCampaignTodoAsSplashedUseCase(private val campaignId: String) : ActionUseCase<Unit>() {

    private val repository: CampaignTodoRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.markAsSplashed(campaignId)
    }
}
