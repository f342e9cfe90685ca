/*
 * Serves campaign templates per country code as ResourceLiveData, each backed by a file storage
 * child for that code. The fetcher goes to campaignApi when data is missing or the fetcher is new.
 * After that it fetches only when the stored copy was saved before the start of the current day.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.campaignApi
import com.bellenor.model.persist.CampaignTemplatesStorage
import com.bellenor.model.persist.GeneralFileStorage
import com.bellenor.model.pojo.campaign.CampaignTemplate
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.DateUtils
import com.bellenor.vm.ResourceLiveDataProvider

class CampaignTemplatesViewModel : ViewModel() {

    private class TemplatesNetworkFetcher(private val countryCode: String) : NetworkFetcher<List<CampaignTemplate>> {

        // Forces one network fetch for each new fetcher instance
        @Volatile
        private var firstTimeLoad = true

        override fun isNetworkFetchRequired(data: List<CampaignTemplate>?): Boolean {
            // Example: templates saved yesterday at 23:00 and checked today at 08:00 are older
            // than the start of today, so they are fetched again, while a copy saved today at
            // 07:00 is kept.
            if (data == null || firstTimeLoad) {
                return true
            }
            val storage: GeneralFileStorage<List<CampaignTemplate>> =
                CampaignTemplatesStorage.child(countryCode)
            return storage.lastSaveTimestamp < DateUtils.startOfToday()
        }

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): List<CampaignTemplate>? {
            // Cleared before the request, so a request that throws or returns null still ends the
            // forced first fetch.
            firstTimeLoad = false
            return campaignApi.retrieveTemplates(countryCode, callBeforeSave)
        }
    }

    private val provider = ResourceLiveDataProvider<String, List<CampaignTemplate>> { countryCode ->
            val storage: GeneralFileStorage<List<CampaignTemplate>> =
                CampaignTemplatesStorage.child(countryCode)
            storage.createLiveData(viewModelScope, TemplatesNetworkFetcher(countryCode))
    }

    fun getLiveData(countryCode: String): ResourceLiveData<List<CampaignTemplate>> {
        return provider[countryCode]
    }

    fun peekLiveData(countryCode: String): ResourceLiveData<List<CampaignTemplate>>? {
        return provider.peek(countryCode)
    }
}
