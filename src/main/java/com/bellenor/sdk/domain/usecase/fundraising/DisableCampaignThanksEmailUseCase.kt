/*
 * Turns off the thanks email for one campaign by handing the constructor's id to the campaign
 * repository, and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class DisableCampaignThanksEmailUseCase(private val campaignId: String) : ActionUseCase<Unit>() {

    /**
     * Lazily resolved from SdkKoin on first use.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.disableCampaignThanksEmail(campaignId)
    }
}
