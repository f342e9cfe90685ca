/*
 * Bridges the campaign API, the DAOs and a global preferences store. Remote calls return the API
 * results unchanged. Local reads expose DAO flows, mapped to domain objects and run on the IO
 * dispatcher. Saves write through the DAOs. A null or empty group id selects the unfiltered
 * ongoing-campaign queries, and a null id keys the overview under an empty string.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.data.database.dao.CampaignDao
import com.bellenor.sdk.data.database.dao.CampaignsOverviewDao
import com.bellenor.sdk.data.datastore.GlobalPreferencesStore
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.data.network.model.fundraising.ApiOngoingCampaigns
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal class CampaignSourceImpl(
    private val campaignApi: CampaignApi,
    private val transactional: MainDatabase.Transactional,
    private val overviewDao: CampaignsOverviewDao,
    private val campaignDao: CampaignDao,
) : CampaignSource {
    override val frcDemoVideoId: Flow<String?> get() = GlobalPreferencesStore.frcDemoVideoIdFlow

    override suspend fun getRemoteOngoingCampaigns(groupId: String?): ApiOngoingCampaigns =
        campaignApi.getOngoingCampaigns(groupId)

    override suspend fun getRemoteOverview(groupId: String?): CampaignsOverview = campaignApi.getCampaignsOverview(groupId)

    override fun getLocalOngoingCampaigns(groupId: String?): Flow<List<Campaign>> =
        (if (!groupId.isNullOrEmpty()) campaignDao.getOngoingByGroupId(groupId)
        else campaignDao.getAllOngoing())
            .map { campaigns -> campaigns.mapNotNull { it.detail } }
            .flowOn(Dispatchers.IO)

    override fun getLocalOverview(groupId: String?): Flow<CampaignsOverview> =
        overviewDao.getByIdAsFlow(groupId ?: "")
            .mapNotNull { overview -> overview?.toDomain() }
            .flowOn(Dispatchers.IO)

    override suspend fun saveFrcDemoVideoId(videoId: String) {
        GlobalPreferencesStore.setFrcDemoVideoId(videoId)
    }

    override fun saveLocalOngoingCampaigns(groupId: String?, campaigns: List<Campaign>) {
        // Clearing and upserting run in one transaction so the stored set is replaced as a whole;
        // an empty list leaves that group's ongoing campaigns cleared.
        transactional.transaction {
            if (!groupId.isNullOrEmpty()) campaignDao.clearOngoingByGroupId(groupId)
            else campaignDao.clearOngoing()
            campaigns.forEach { campaignDomain: Campaign -> campaignDao.upsert(campaignDomain.toDb()) }
        }
    }

    override fun saveLocalOverview(groupId: String?, overview: CampaignsOverview) {
        // A null group id is stored under the empty-string key, matching the lookup in
        // getLocalOverview.
        overviewDao.upsert(overview.toDb(groupId ?: ""))
    }
}
