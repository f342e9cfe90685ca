/*
 * Triggers one refresh of campaigns awaiting approval by handing the optional group id, null
 * included, straight to the campaign repository.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes the campaigns awaiting approval, optionally for the group [groupId]
 * ([CampaignRepository.refreshPendingApprovalCampaigns]).
 */
class RefreshPendingApprovalCampaignsUseCase(
    private val groupId: String? = null,
) : ActionUseCase<Unit>() {

    /**
     * Koin's inject delegate is lazy, so the repository is looked up only when execute first reads
     * it.
     */
    private val repository: CampaignRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.refreshPendingApprovalCampaigns(groupId)
    }
}
