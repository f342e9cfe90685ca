/*
 * Exposes a stream of one campaign's details, for the id given at construction, taken straight
 * from the campaign repository.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/** Use case for observing campaign details. */
public class RetrieveCampaignUseCase(private val campaignId: String) : FlowUseCase<Campaign?> {

    /**
     * Resolved lazily from SdkKoin when invoke first reads it.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    /**
     * Each call returns the repository's flow as is; values are nullable, so collectors must
     * handle null.
     */
    override operator fun invoke(): Flow<Campaign?> = repository.observeCampaign(campaignId)
}
