/*
 * Serves one Campaign resource LiveData per campaign id through a ResourceLiveDataProvider, each
 * built from that id's CampaignStorage child and paired with a fetcher that calls campaignApi.
 * Callers can take the raw resource LiveData or a mapped copy, where each campaign first gets the
 * profile ids that getManageFrcAdminProfileIds returns for its group.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.bellenor.controller.api.campaignApi
import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.Resource
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.vm.ResourceLiveDataProvider

import kotlinx.coroutines.flow.map

class CampaignDetailsViewModel() : AdminWithFrcPermissionViewModel() {
    private val provider = ResourceLiveDataProvider({ id: String ->
        CampaignStorage.child(id).createLiveData(viewModelScope, CampaignNetworkFetcher(id))
    })

    fun getLiveData(campaignId: String): ResourceLiveData<Campaign> =
        provider.get(campaignId)

    /**
     * A resource with null data passes through unchanged. Otherwise the campaign is changed in
     * place and the same resource object is emitted again.
     */
    fun getWithAdminProfileIds(campaignId: String): LiveData<Resource<Campaign?>> =
        getLiveData(campaignId).asFlow()
            .map { resource ->
                resource.data?.let { campaign ->
                    campaign.setAdministratorProfileIds(
                        getManageFrcAdminProfileIds(
                            campaign.groupId
                        )
                    )
                }
                resource
            }
            .asLiveData()

    fun peekLiveData(campaignId: String): ResourceLiveData<Campaign>? =
        provider.peek(campaignId)

    private class CampaignNetworkFetcher(private val campaignId: String) :
        NetworkFetcher<Campaign> {
        // Always true, so stored data never suppresses the network fetch.
        override fun isNetworkFetchRequired(data: Campaign?): Boolean {
            return true
        }

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit): Campaign {
            return campaignApi.retrieveCampaign(campaignId, callBeforeSave)
        }

    }
}
