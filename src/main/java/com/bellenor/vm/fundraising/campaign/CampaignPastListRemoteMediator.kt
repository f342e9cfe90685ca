/*
 * Fills the past-campaign paging cache from campaignApi one page at a time. REFRESH requests key
 * -1 and replaces the cache. APPEND requests the page number kept in a file and adds the results
 * to the cache. PREPEND never fetches. After each successful fetch the stored key advances, and
 * paging ends once a page comes back shorter than the configured size.
 */
package com.bellenor.vm.fundraising.campaign

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.bellenor.controller.api.campaignApi
import com.bellenor.model.persist.PersistentObject
import com.bellenor.model.persist.paging.PagingCache
import com.bellenor.model.pojo.campaign.Campaign

import java.io.File

@OptIn(ExperimentalPagingApi::class)
class CampaignPastListRemoteMediator(
    private val cache: PagingCache<Campaign>,
    private val groupGid: String?,
    loadKeyFile: File,
) : RemoteMediator<Int, Campaign>() {
    // Page number for the next APPEND load, persisted across sessions
    private val loadKey = PersistentObject(
        loadKeyFile,
        { value: Int -> value.toString() },
        { s: String -> s.toInt() })

    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Campaign>):
            MediatorResult {
        return try {
            // This local shadows the persisted loadKey field, which is why the update below goes
            // through this.loadKey.
            val loadKey = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }

                LoadType.APPEND -> loadKey.getValue()
            }
            val loadSize = if (loadType == LoadType.REFRESH) {
                state.config.initialLoadSize
            } else {
                state.config.pageSize
            }
            val campaigns = campaignApi.retrievePastCampaigns(groupGid, loadKey ?: -1)
            // For example, with a load size of 10, a reply of 7 campaigns ends pagination, while a
            // reply of exactly 10 keeps APPEND going.
            val endOfPagination = campaigns.isEmpty() || campaigns.size < loadSize
            if (loadType == LoadType.REFRESH) {
                cache.refresh(campaigns)
            } else {
                cache.append(campaigns)
            }
            // A refresh (key -1) stores 1, so the first APPEND requests 1 and stores 2, the next
            // requests 2, and so on.
            this.loadKey.setValue(if ((loadKey ?: -1) >= 0) (loadKey ?: -1) + 1 else 1)
            MediatorResult.Success(endOfPagination)
        } catch (e: Throwable) {
            // Any failure, including a file or parse error on the stored key, becomes an Error
            // result instead of propagating.
            MediatorResult.Error(e)
        }
    }
}
