/*
 * Streams the campaigns overview from the campaign repository, passing the optional group id
 * straight through, so the default null reaches the repository unchanged and its meaning is
 * decided there.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Gets the campaigns overview, optionally for the given [groupId].
 */
class GetCampaignsOverviewUseCase(
    private val groupId: String? = null,
) : FlowUseCase<CampaignsOverview> {
    /**
     * Resolved lazily from Koin on first use.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    operator override fun invoke(): Flow<CampaignsOverview> {
        return repository.observeOverview(groupId)
    }
}
