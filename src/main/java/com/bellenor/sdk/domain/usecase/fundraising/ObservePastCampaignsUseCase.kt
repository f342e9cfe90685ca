/*
 * Streams past campaigns as PagingData from the campaign repository, so they arrive in pages
 * instead of the single list the ongoing and expired use cases emit.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * groupId has no default here and must be passed explicitly, even as null.
 */
class ObservePastCampaignsUseCase(
    private val groupId: String?,
) : FlowUseCase<PagingData<Campaign>> {
    private val repository: CampaignRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<PagingData<Campaign>> = repository.observePastCampaigns(groupId)
}
