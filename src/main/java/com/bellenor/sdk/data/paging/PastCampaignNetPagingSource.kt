/*
 * Pages past campaigns for an optional group from the network, keyed by a zero-based page index.
 * Each load fetches one page through the API and links it to the indices next to it, and any
 * exception becomes LoadResult.Error for the pager to show.
 */
package com.bellenor.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.domain.model.fundraising.Campaign

class PastCampaignNetPagingSource(
    private val api: CampaignApi,
    private val groupId: String?
) : PagingSource<Int, Campaign>() {

    /**
     * A null key makes a refresh load from index 0 rather than from the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, Campaign>): Int? {
        /**
         * Page index begins with 0.
         */
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Campaign> {
        val pageIndex = params.key ?: 0
        return try {
            val fundraisingsPage = api.getPastCampaigns(groupId, pageIndex)
            // Index 0 has no previous key, and an empty page ends forward paging, so a non-empty
            // page 3 links back to 2 and forward to 4.
            LoadResult.Page(
                data = fundraisingsPage,
                prevKey = (if (pageIndex <= 0) null else pageIndex - 1),
                nextKey = (if (fundraisingsPage.isEmpty()) null else pageIndex + 1)
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
