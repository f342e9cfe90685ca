/*
 * Starts one campaign by passing the ID given at construction to the campaign repository; nothing
 * is returned.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class StartCampaignUseCase(
    private val campaignId: String
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin on first access.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.startCampaign(campaignId)
    }
}
