package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.network.model.fundraising.ApiOngoingCampaigns
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import kotlinx.coroutines.flow.Flow

internal interface CampaignSource {
    val frcDemoVideoId: Flow<String?>
    /**
     * Retrieves local campaign overview, which may be used to show immediate data while waiting
     * for updated data from the backend.
     * @param groupId of the Group to retrieve campaigns from.
     * @return Flow emitting a CampaignsOverview object containing campaign data.
     */
    fun getLocalOverview(groupId: String?): Flow<CampaignsOverview>

    /**
     * Saves campaign overview into local cache.
     * @param groupId of the Group whose campaigns are being saved.
     * @param overview campaign overview to save into local cache.
     */
    fun saveLocalOverview(groupId: String?, overview: CampaignsOverview)

    /**
     * The result can be null, unlike the ongoing-campaigns call, so callers must handle a missing
     * overview.
     */
    suspend fun getRemoteOverview(groupId: String?): CampaignsOverview?
    fun getLocalOngoingCampaigns(groupId: String?): Flow<List<Campaign>>

    /**
     * Returns the API model, unlike the overview call. Map it to Campaign before passing it to
     * saveLocalOngoingCampaigns.
     */
    suspend fun getRemoteOngoingCampaigns(groupId: String?): ApiOngoingCampaigns

    fun saveLocalOngoingCampaigns(groupId: String?, campaigns: List<Campaign>)
    suspend fun saveFrcDemoVideoId(videoId: String)
}
