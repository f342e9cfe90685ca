/*
 * Streams a single campaign, selected by the id fixed at construction, straight from the campaign
 * repository; the emitted values may be null.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveCampaignUseCase(private val campaignId: String) : FlowUseCase<Campaign?> {
    /**
     * Koin resolves this lazily on first access, which happens inside invoke().
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<Campaign?> = repository.observeCampaign(campaignId)
}
