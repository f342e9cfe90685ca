/*
 * Records that one campaign has been splashed by handing the id captured at construction to
 * CampaignTodoRepository.markAsSplashed, with the repository injected lazily from SdkKoin.
 */
package com.bellenor.sdk.domain.usecase.usertodo

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class MarkCampaignTodoAsSplashedUseCase(private val campaignId: String) : ActionUseCase<Unit>() {

    private val repository: CampaignTodoRepository by SdkKoin.inject()

    override suspend fun execute() {
        return repository.markAsSplashed(campaignId)
    }
}
