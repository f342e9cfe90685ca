/*
 * Supplies per-group lists of upcoming campaigns as ResourceLiveData and keeps them current from
 * bus events. Each group key, or ALL_GROUP when none is given, gets one live data from the
 * provider. That live data is built on the group's file storage with a fetcher that loads from
 * campaignApi and sorts by start time, then creation time, then id. Campaign events invalidate the
 * affected group and the all-groups list, while a privacy change invalidates every cached key.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.campaignApi
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.events.common.SelfPrivacyChangedEvent
import com.bellenor.controller.events.fundraising.campaign.BaseCampaignEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignChangedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignCreatedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignDeletedEvent
import com.bellenor.controller.events.fundraising.campaign.CampaignStoppedEvent
import com.bellenor.model.persist.GeneralFileStorage
import com.bellenor.model.persist.UpcomingCampaignsStorage
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.StringUtils
import java.util.Comparator
import java.util.Date

class UpcomingCampaignsViewModel : EventListenViewModel() {
    private val campaignComparator: CampaignComparator by lazy {
        CampaignComparator()
    }

    private class CampaignComparator : Comparator<Campaign> {
        // Missing dates sort last
        private fun compareDate(leftDate: Date?, rightDate: Date?): Int {
            // A null date becomes Long.MAX_VALUE, so a campaign with no start time follows one
            // dated at any real instant. Two nulls compare equal and fall through to the next key.
            val left = leftDate?.time ?: Long.MAX_VALUE
            val right = rightDate?.time ?: Long.MAX_VALUE
            return left.compareTo(right)
        }

        override fun compare(left: Campaign, right: Campaign): Int {
            var result: Int
            if (compareDate(left.startTime, right.startTime).also { result = it } != 0) {
                return result
            }
            if (compareDate(left.createdAt, right.createdAt).also { result = it } != 0) {
                return result
            }
            // The id is the last tie-breaker, so campaigns with equal start and creation times
            // still get a fixed order.
            return StringUtils.notNull(left.id).compareTo(StringUtils.notNull(right.id))
        }
    }

    private val provider = ResourceLiveDataProvider<String, List<Campaign>> {
        (UpcomingCampaignsStorage.child(it) as GeneralFileStorage).createLiveData(viewModelScope, UpcomingCampaignsNetworkFetcher(
            it,
            campaignComparator
        ))
    }

    private class UpcomingCampaignsNetworkFetcher(
        private val groupGid: String,
        private val campaignComparator: CampaignComparator
    ) : NetworkFetcher<List<Campaign>> {

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): List<Campaign>? {
            // ALL_GROUP is only a provider key; for it the API is called with a null gid.
            val gid = if (groupGid == ALL_GROUP) null else groupGid
            return campaignApi.retrieveUpcomingCampaigns(gid, callBeforeSave)?.sortedWith(campaignComparator)
        }

        override fun isNetworkFetchRequired(data: List<Campaign>?): Boolean {
            // A network fetch is reported as required whatever data is already stored.
            return true
        }
    }

    fun getLiveData(groupGid: String?): ResourceLiveData<List<Campaign>> {
        // Listening begins only once a caller asks for data; peekLiveData never starts it.
        startListening()
        return provider.get(groupGid ?: ALL_GROUP)
    }

    fun peekLiveData(groupGid: String?): ResourceLiveData<List<Campaign>>? {
        // Returns null when no live data exists yet for the key, so events never create one.
        return provider.peek(groupGid ?: ALL_GROUP)
    }

    override fun onEvent(event: Event) {
        when (event) {
            is CampaignCreatedEvent, is CampaignChangedEvent, is CampaignStoppedEvent, is CampaignDeletedEvent -> {
                if (event is BaseCampaignEvent) {
                    val groupId = event.campaign?.groupId
                    // A campaign without a group id maps to ALL_GROUP here, so only the all-groups
                    // list is invalidated. With a group id, that group's list and the all-groups
                    // list are both invalidated.
                    peekLiveData(groupId)?.invalidate(true)
                    if (groupId != null) {
                        peekLiveData(ALL_GROUP)?.invalidate(true)
                    }
                }
            }

            is SelfPrivacyChangedEvent -> {
                for(key in provider.keys) {
                    // Each cached key is invalidated with false, unlike the true passed for
                    // campaign events.
                    provider.peek(key)?.invalidate(false)
                }
            }
        }
    }

    companion object {
        // Provider key used when no group is given
        private const val ALL_GROUP = "all_group"
    }
}
