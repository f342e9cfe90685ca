/*
 * Triggers a refresh of one campaign, identified by campaignId, through the repository and returns
 * Unit.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes a single campaign.
 */
class RefreshCampaignUseCase(
    private val campaignId: String
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily through SdkKoin the first time execute touches it.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.refreshCampaign(campaignId = campaignId)
    }
}
