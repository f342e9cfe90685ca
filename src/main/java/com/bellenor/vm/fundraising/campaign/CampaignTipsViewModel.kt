/*
 * Serves campaign tips per country code as ResourceLiveData, each backed by a file storage child
 * for that code. The fetcher loads from campaignApi when nothing is stored or the stored copy is
 * too old. getLiveData and peekLiveData pass the code straight to the provider.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.campaignApi
import com.bellenor.model.persist.CampaignTipsStorage
import com.bellenor.model.persist.GeneralFileStorage
import com.bellenor.model.pojo.campaign.CampaignTip
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.utils.DateUtils
import com.bellenor.vm.ResourceLiveDataProvider

class CampaignTipsViewModel : ViewModel() {

    private class TemplatesNetworkFetcher(private val countryCode: String) : NetworkFetcher<List<CampaignTip>> {

        // Stored tips are refreshed once they are older than four hours
        override fun isNetworkFetchRequired(data: List<CampaignTip>?): Boolean {
            if (data == null) {
                return true
            }
            val storage: GeneralFileStorage<List<CampaignTip>> =
                CampaignTipsStorage.child(countryCode)
            // The cutoff is now minus four hours: at 14:00 a copy saved at 09:30 falls before
            // 10:00 and is fetched again, while one saved at 11:00 is kept. The timestamp is read
            // from a child storage for the same code that the provider's lambda uses.
            return storage.lastSaveTimestamp < System.currentTimeMillis() - 4 * DateUtils.HOUR_IN_MILLIS
        }

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): List<CampaignTip>? {
            return campaignApi.retrieveTips(countryCode, callBeforeSave)
        }
    }

    private val provider = ResourceLiveDataProvider<String, List<CampaignTip>> { countryCode ->
        val storage: GeneralFileStorage<List<CampaignTip>> = CampaignTipsStorage.child(countryCode)
        storage.createLiveData(viewModelScope, TemplatesNetworkFetcher(countryCode))
    }

    fun getLiveData(countryCode: String): ResourceLiveData<List<CampaignTip>> {
        return provider[countryCode]
    }

    fun peekLiveData(countryCode: String): ResourceLiveData<List<CampaignTip>>? {
        return provider.peek(countryCode)
    }
}
