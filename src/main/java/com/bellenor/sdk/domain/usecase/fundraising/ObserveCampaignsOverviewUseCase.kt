/*
 * Streams the campaigns overview from the campaign repository, optionally narrowed by a group id
 * given at construction.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * groupId defaults to null and is passed to the repository unchanged, so any meaning of null is
 * left to the repository.
 */
class ObserveCampaignsOverviewUseCase(
    private val groupId: String? = null,
) : FlowUseCase<CampaignsOverview> {
    private val repository: CampaignRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<CampaignsOverview> = repository.observeOverview(groupId)
}
