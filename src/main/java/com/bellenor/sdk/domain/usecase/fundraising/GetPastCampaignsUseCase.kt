/*
 * Exposes past campaigns as a flow of paging data for an optional group, passing each invoke
 * straight to the campaign repository that Koin supplies.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.repository.CampaignRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class GetPastCampaignsUseCase(
    private val groupId: String?
) : FlowUseCase<PagingData<Campaign>> {

    /**
     * Koin's inject is lazy, so the repository is looked up on the first invoke and not when the
     * use case is built.
     */
    private val repository by SdkKoin.inject<CampaignRepository>()

    /**
     * A null groupId is passed on unchanged, and the repository decides what it means.
     */
    override operator fun invoke(): Flow<PagingData<Campaign>> = repository.observePastCampaigns(groupId)

}
