/*
 * Streams ongoing campaigns from the campaign repository, passing the optional group id through as
 * is, so null reaches the repository and it decides the scope.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Gets ongoing campaigns, optionally for the given [groupId].
 */
class GetOngoingCampaignsUseCase(
    private val groupId: String? = null,
) : FlowUseCase<List<Campaign>> {
    /**
     * Resolved lazily from Koin at first use.
     */
    private val repository: CampaignRepository by SdkKoin.inject()


    operator override fun invoke(): Flow<List<Campaign>> {
        return repository.observeOngoingCampaigns(groupId)
    }
}
