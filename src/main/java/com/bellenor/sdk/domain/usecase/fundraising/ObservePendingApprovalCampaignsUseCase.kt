/*
 * Wraps the repository's stream of campaigns awaiting approval, so callers collect lists as they
 * are emitted instead of awaiting a single result.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observes campaigns that are pending approval, optionally for a group.
 */
class ObservePendingApprovalCampaignsUseCase(
    private val groupId: String? = null
) : FlowUseCase<List<Campaign>> {
    /**
     * Resolved lazily through SdkKoin on first access, so Koin must be started before invoke is
     * called.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    /**
     * A null groupId is forwarded to the repository as is.
     */
    override operator fun invoke(): Flow<List<Campaign>> = repository.observePendingApprovalCampaigns(groupId)
}
