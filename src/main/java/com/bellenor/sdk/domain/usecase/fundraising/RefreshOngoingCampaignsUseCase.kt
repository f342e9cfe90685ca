/*
 * Triggers one refresh of ongoing campaigns through the Koin-injected campaign repository, passing
 * the optional group id through unchanged, null included.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Refreshes the ongoing campaigns, optionally for the group [groupId]
 * ([CampaignRepository.refreshOngoingCampaigns]).
 */
class RefreshOngoingCampaignsUseCase(
    private val groupId: String? = null,
) : ActionUseCase<Any>() {

    private val repository: CampaignRepository by SdkKoin.inject()

    /**
     * The repository call's result is returned from execute as its value.
     */
    override suspend fun execute() = repository.refreshOngoingCampaigns(groupId)
}
