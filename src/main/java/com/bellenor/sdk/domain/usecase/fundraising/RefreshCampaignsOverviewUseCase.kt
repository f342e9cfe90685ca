/*
 * Triggers a refresh of the campaign overview through the repository, scoped to groupId when one
 * is given; execute yields Unit.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes the campaign overview, optionally for a group.
 */
class RefreshCampaignsOverviewUseCase(
    private val groupId: String? = null
) : ActionUseCase<Unit>() {
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        // A null groupId, which is the default, reaches the repository unchanged.
        repository.refreshOverview(groupId = groupId)
    }
}
