/*
 * Serves one campaign-box list per country code as ResourceLiveData backed by CampaignBoxStorage.
 * The list is fetched over the network when storage holds nothing or is stale. When a
 * SelfPrivacyChangedEvent arrives, every live data the provider already holds is invalidated.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope

import com.bellenor.controller.api.campaignApi
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.controller.events.common.SelfPrivacyChangedEvent
import com.bellenor.model.persist.CampaignBoxStorage
import com.bellenor.model.pojo.CampaignTabItem
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.DateUtils

class CampaignBoxViewModel : EventListenViewModel() {

    /**
     * Each country code gets its own storage child and its own fetcher, so data and freshness are
     * kept separately per country.
     */
    private val provider =
        ResourceLiveDataProvider<String, List<CampaignTabItem>> {
            CampaignBoxStorage.child(it).createLiveData(
                viewModelScope,
                CampaignBoxNetworkFetcher(it)
            )
        }

    fun getLiveData(countryCode: String): ResourceLiveData<List<CampaignTabItem>> {
        // Event listening starts when data is first requested, not at construction.
        startListening()
        return provider.get(countryCode)
    }

    override fun onEvent(event: Event) {
        when (event) {
            is SelfPrivacyChangedEvent -> provider.keys.forEach {
                provider.peek(it)?.invalidate(true)
            }
        }
    }

    fun peekLiveData(countryCode: String): ResourceLiveData<List<CampaignTabItem>>? {
        return provider.peek(countryCode)
    }

    private class CampaignBoxNetworkFetcher(private val countryCode: String) : NetworkFetcher<List<CampaignTabItem>>{
        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): List<CampaignTabItem>? {
            // The callback is handed unchanged to the API call.
            return campaignApi.retrieveCampaignBox(countryCode, callBeforeSave)
        }

        // Refetch when nothing is stored or the stored copy is older than two hours.
        override fun isNetworkFetchRequired(data: List<CampaignTabItem>?): Boolean {
            val lastSaveTimestamp = CampaignBoxStorage.child(countryCode).lastSaveTimestamp
            // Data saved exactly two hours ago gives a difference equal to 2 * HOUR_IN_MILLIS, and
            // because the check is >= it is refetched.
            return data == null || System.currentTimeMillis() - lastSaveTimestamp >= 2 * DateUtils.HOUR_IN_MILLIS
        }
    }
}
