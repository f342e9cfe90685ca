/*
 * Declines one campaign by handing the constructor's id to the campaign repository, and yields no
 * value.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class DeclineCampaignUseCase(private val campaignId: String) : ActionUseCase<Unit>() {

    /**
     * Koin resolves this lazily, on first use inside execute.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.declineCampaign(campaignId)
    }
}
