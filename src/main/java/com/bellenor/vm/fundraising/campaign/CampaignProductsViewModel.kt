/*
 * Serves campaign product data per CampaignProducts.Key as ResourceLiveData. Each key gets a file
 * storage child named after the key's string form. That storage builds the live data within
 * viewModelScope, using a fetcher that loads through campaignApi.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.campaignApi
import com.bellenor.model.persist.CampaignProductsStorage
import com.bellenor.model.persist.GeneralFileStorage
import com.bellenor.model.pojo.campaign.CampaignProducts
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.vm.ResourceLiveDataProvider

class CampaignProductsViewModel : ViewModel() {

    private class ProductsFetcher(private val key: CampaignProducts.Key) : NetworkFetcher<CampaignProducts> {

        /**
         * Ignores the stored data and always answers true, so a stored copy never spares a network
         * request.
         */
        override fun isNetworkFetchRequired(data: CampaignProducts?): Boolean {
            return true
        }

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): CampaignProducts? {
            return campaignApi.retrieveProducts(key, callBeforeSave)
        }
    }

    private val provider = ResourceLiveDataProvider<CampaignProducts.Key, CampaignProducts> { key ->
            val storage: GeneralFileStorage<CampaignProducts> = CampaignProductsStorage.child(key.toString())
            storage.createLiveData(viewModelScope, ProductsFetcher(key))
    }

    fun getLiveData(key: CampaignProducts.Key): ResourceLiveData<CampaignProducts> {
        return provider[key]
    }
}
