/*
 * Builds the paged flow of past campaigns for a nullable groupGid, which is passed unchanged to
 * the API. Campaigns are stored in CampaignStorage as JSON files named by campaign id and listed
 * in an index file. The Pager reads them back through the cache's paging source, while
 * CampaignPastListRemoteMediator fills that cache from the network. The index file and the
 * load-key file share the app cache directory campaign/past.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.bellenor.model.persist.CampaignStorage
import com.bellenor.model.persist.FileEncoder
import com.bellenor.model.persist.paging.PagingCache
import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.utils.appContext

import java.io.File

import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalPagingApi::class)
class CampaignPastListViewModel(groupGid: String?) : ViewModel() {
    private val pagingPastDir = File(appContext().cacheDir, "campaign/past")
    private val pagingIndexFile = File(pagingPastDir, "index")
    private val pagingLoadKeyFile = File(pagingPastDir, "load_key")
    private val cache = PagingCache(
        CampaignStorage,
        object : FileEncoder<Campaign> {
            override fun getFileContent(value: Campaign): String {
                return value.toJson()
            }

            override fun getFileName(value: Campaign): String {
                return value.id
            }
        },
        pagingIndexFile
    )

    /**
     * Required because this ViewModel takes a constructor argument. The unchecked cast assumes
     * modelClass is CampaignPastListViewModel.
     */
    class Factory(private val groupGid: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CampaignPastListViewModel(groupGid) as T
        }
    }

    /**
     * The pageSize and initialLoadSize of 10 set the threshold the mediator compares each page
     * against. cachedIn shares the paged data across collectors for the ViewModel's lifetime.
     */
    val campaigns: Flow<PagingData<Campaign>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = true, initialLoadSize = 10),
        remoteMediator = CampaignPastListRemoteMediator(cache, groupGid, pagingLoadKeyFile),
        pagingSourceFactory = cache::createPagingSource
    )
        .flow
        .cachedIn(viewModelScope)

}
