/*
 * Fetches ongoing campaigns, optionally for one group, through the repository's API, then replaces
 * the matching cached rows with the response.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.GlobalPreferencesStore
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.domain.model.fundraising.Campaign

internal class OngoingCampaignsRefresh(
    private val repository: CampaignRepositoryImpl,
    private val groupId: String?,
) {
    suspend operator fun invoke(): List<Campaign> {
        val response = repository.campaignApi.getOngoingCampaigns(groupId)
        // An empty promo id keeps the previously stored one.
        if (response.frcPromo.isNotEmpty()) {
            GlobalPreferencesStore.setFrcDemoVideoId(response.frcPromo)
        }
        // One transaction keeps readers from seeing the cleared set; a null or empty groupId
        // clears all ongoing rows, not one group's.
        repository.transactionManager.transaction {
            if (groupId.isNullOrEmpty()) {
                repository.campaignDao.clearOngoing()
            } else {
                repository.campaignDao.clearOngoingByGroupId(groupId)
            }
            repository.campaignDao.upsert(response.campaigns.map { it.toDb() })
        }
        return response.campaigns
    }
}
