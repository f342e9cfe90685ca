/*
 * Fills the local campaign table with a group's past campaigns for Paging, fetching from an API
 * that serves pages of 10 items. A refresh fetches enough API pages to cover the initial load
 * size, then clears the group's stored past campaigns and upserts the new ones in one transaction.
 * An append finds the next API page from where the last loaded item sits among the stored ids. A
 * prepend ends at once, and any thrown error becomes MediatorResult.Error.
 */
package com.bellenor.sdk.data.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.CampaignDao
import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.util.Logger
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class PastCampaignsRemoteMediator(
    private val groupId: String?,
    private val transactionManager: TransactionManager,
    private val dao: CampaignDao,
    private val api: CampaignApi
) : RemoteMediator<Int, DbCampaign>() {

    private val logger = Logger("PastCampaignsMediator")

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DbCampaign>
    ): MediatorResult = withContext(Dispatchers.IO) {
        logger.debug { "Load called with loadType=$loadType" }
        try {
            when (loadType) {
                LoadType.REFRESH -> {
                    // Integer division: an initialLoadSize of 30 gives 3 API pages, and a value
                    // under 10 gives 0, which fetchCampaigns treats as one page.
                    val pageCount = state.config.initialLoadSize / API_PAGE_SIZE
                    val campaigns = fetchCampaigns(
                        pageStart = 0,
                        pageCount = pageCount
                    )
                    transactionManager.transaction {
                        dao.clearPastCampaigns(groupId)
                        dao.upsert(campaigns.map { it.toDb() })
                    }
                    // Paging ends when the combined result holds fewer than one API page of items.
                    return@withContext MediatorResult.Success(campaigns.size < API_PAGE_SIZE)
                }
                LoadType.PREPEND -> MediatorResult.Success(true)
                LoadType.APPEND -> {
                    val existingIds = dao.getPastCampaignIds(groupId)
                    val lastItem = state.lastItemOrNull()
                    val lastItemId = lastItem?.id
                    // With no last item id, the count of stored ids is the item offset. Otherwise
                    // the offset is the position just after that item; an id not found gives
                    // indexOf -1, so the offset is 0.
                    var startOffset = if (lastItemId.isNullOrEmpty()) {
                        existingIds.size
                    } else {
                        existingIds.indexOf(lastItemId) + 1
                    }

                    // Turns the item offset into an API page index: an offset of 25 becomes page
                    // 2.
                    startOffset /= API_PAGE_SIZE
                    val pageCount = state.config.pageSize / API_PAGE_SIZE
                    val campaigns = fetchCampaigns(
                        pageStart = startOffset,
                        pageCount = pageCount,
                    )

                    // An empty result writes nothing.
                    if (campaigns.isNotEmpty()) {
                        transactionManager.transaction {
                            dao.upsert(campaigns.map { it.toDb() })
                        }
                    }
                    return@withContext MediatorResult.Success(campaigns.size < API_PAGE_SIZE)
                }
            }
        } catch (throwable: Throwable) {
            logger.error(throwable)
            MediatorResult.Error(throwable)
        }

    }

    private suspend fun fetchCampaigns(pageStart: Int, pageCount: Int): List<Campaign> {
        // One request when at most one page is wanted.
        val campaigns =  if (pageCount <= 1) {
            logger.info { "fetch page $pageStart" }
            api.getPastCampaigns(groupId, pageStart)
        } else {
            logger.info { "fetch $pageCount pages from page $pageStart" }
            var fetchedCampaigns = atomic(listOf<Campaign>())
            // Pages are fetched one after another, and the loop stops early at the first page
            // shorter than 10, since no later page is expected.
            for (pageOffset in 0..pageCount - 1) {
                val newCampaigns = api.getPastCampaigns(groupId, pageStart + pageOffset)
                fetchedCampaigns.value = fetchedCampaigns.value + newCampaigns
                if (newCampaigns.size < API_PAGE_SIZE) {
                    break
                }
            }
            fetchedCampaigns.value
        }
        logger.info { "${campaigns.size} campaigns fetched" }
        return campaigns
    }

    companion object {
        private const val API_PAGE_SIZE = 10
    }
}
