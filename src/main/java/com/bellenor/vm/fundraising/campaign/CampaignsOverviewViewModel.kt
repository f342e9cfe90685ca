/*
 * Serves campaign overviews per group id and refreshes them when campaigns change. Each group's
 * live data comes from DataInvalidationTracker with the "campaigns" key and a fetcher that always
 * calls campaignApi. Only the all-groups entry has a stored value to start from. getLiveData
 * starts event listening, and onEvent then invalidates the live data for the group of a created,
 * stopped or deleted campaign.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.campaignApi
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.events.fundraising.campaign.BaseCampaignEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignCreatedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignDeletedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignStoppedEvent
import com.bellenor.model.persist.CampaignsOverviewStorage
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.model.pojo.campaign.CampaignsOverview
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.vm.EventListenViewModel
import com.bellenor.vm.ResourceLiveDataProvider

class CampaignsOverviewViewModel : EventListenViewModel() {

    private class OverviewNetworkFetcher(private val groupGid: String?) : NetworkFetcher<CampaignsOverview> {

        override fun isNetworkFetchRequired(data: CampaignsOverview?): Boolean {
            return true
        }

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): CampaignsOverview? {
            return campaignApi.retrieveOverview(groupGid, callBeforeSave)
        }
    }

    // An empty group id stands for the overview of all groups, the only one kept in local storage
    private val provider = ResourceLiveDataProvider<String, CampaignsOverview> { groupGid ->
            DataInvalidationTracker.createResourceLiveData(
                viewModelScope, arrayOf("campaigns"),
                OverviewNetworkFetcher(groupGid)
            ) { if (groupGid.isEmpty()) CampaignsOverviewStorage.loadValue() else null }
    }

    fun getLiveData(groupGid: String? = null): ResourceLiveData<CampaignsOverview> {
        startListening()
        // A null group id maps to the empty string, so null and "" share one entry.
        return provider[groupGid ?: ""]
    }

    override fun onEvent(event: Event) {
        if (event is CampaignCreatedEvent || event is CampaignStoppedEvent || event is CampaignDeletedEvent) {
            // The cast assumes each of the three event types is a BaseCampaignEvent; a missing
            // campaign or group id falls back to the all-groups entry.
            val campaign: Campaign? = (event as BaseCampaignEvent).campaign
            val groupGid = campaign?.groupId ?: ""
            var liveData: ResourceLiveData<CampaignsOverview>? = peekLiveData(groupGid)
            // Example: a campaign in group g1 with no live data for g1 invalidates the all-groups
            // entry instead; if g1 has live data, only that one is invalidated here.
            if (liveData == null && groupGid.isNotEmpty()) {
                liveData = peekLiveData("")
            }
            liveData?.invalidate(true)
        }
    }

    fun peekLiveData(groupGid: String? = null): ResourceLiveData<CampaignsOverview>? {
        return provider.peek(groupGid ?: "")
    }
}
