/*
 * Drives network loading for a Paging pager by having a SpondsSyncAdapter fetch and store items,
 * and tells Paging when no more remain. Refresh fetches the initial load size with no position,
 * append continues from the adapter's stored sync position, and prepend never fetches.
 */
package com.bellenor.sdk.data.paging.bellenor

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.bellenor.sdk.util.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class SpondsRemoteMediator<T: Any> constructor(
    private val syncAdapter: SpondsSyncAdapter
) : RemoteMediator<Int, T>() {

    private val logger = Logger("SpondsRemoteMediator")

    override suspend fun initialize(): InitializeAction {
        // A refresh always runs on start, so the store is resynced before the first page is shown.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, T>
    ): MediatorResult = withContext(Dispatchers.IO) {
        try {
            when (loadType) {
                LoadType.REFRESH -> {
                    logger.debug("Refreshing sponds")
                    val count = state.config.initialLoadSize
                    val additionalInserts = syncAdapter.fetchAndSaveSponds(count)
                    // Fewer inserts than requested means the source ran out; for example, an
                    // initialLoadSize of 60 with 45 inserted ends pagination.
                    MediatorResult.Success(endOfPaginationReached = additionalInserts < count)
                }
                LoadType.PREPEND -> {
                    // Only forward paging is supported, so prepend reports the end at once.
                    MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    val syncPosition = syncAdapter.getSyncPosition()
                    // A null position is not treated as the end: it falls through to a fetch with
                    // a null position.
                    if (syncPosition?.isEnd == true) {
                        logger.debug("Already synced to end")
                        MediatorResult.Success(endOfPaginationReached = true)
                    } else {
                        logger.debug("Fetching more messages")
                        val count = state.config.pageSize
                        val additionalInserts = syncAdapter.fetchAndSaveSponds(count, syncPosition)
                        MediatorResult.Success(endOfPaginationReached = additionalInserts < count)
                    }
                }
            }

        } catch (e: Throwable) {
            // Any failure, including coroutine cancellation, is returned to Paging as an error
            // instead of being thrown.
            MediatorResult.Error(e)
        }
    }

}
