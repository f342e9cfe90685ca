/*
 * Streams the expired campaigns as a list from the campaign repository, for the group id fixed at
 * construction, or null when none is given.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveExpiredCampaignsUseCase(
    private val groupId: String? = null,
) : FlowUseCase<List<Campaign>> {
    /**
     * Resolved lazily through Koin on the first invoke().
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<Campaign>> = repository.observeExpiredCampaigns(groupId)
}
