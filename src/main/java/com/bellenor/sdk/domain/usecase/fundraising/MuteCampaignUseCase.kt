/*
 * Forwards a campaign ID and a mute flag to the campaign repository as a one-shot action.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Mutes or unmutes a campaign.
 */
internal class MuteCampaignUseCase(
    private val campaignId: String,
    private val muted: Boolean,
) : ActionUseCase<Unit>() {
    private val repository: CampaignRepository by SdkKoin.inject()

    /**
     * True mutes and false unmutes, both through the same repository call.
     */
    override suspend fun execute() {
        repository.muteCampaign(campaignId, muted)
    }
}
