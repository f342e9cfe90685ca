/*
 * Fetches posts into local storage for a paged list of any item type T. At start-up it skips the
 * initial refresh when the adapter reports that posts are up to date. A refresh fetches
 * initialLoadSize posts from the adapter's default position. An append reads the stored sync
 * position and either stops at the end or fetches one page from that position. A prepend is never
 * done. All work runs on the IO dispatcher, and a page shorter than the requested size ends
 * pagination.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.bellenor.sdk.data.paging.post

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.bellenor.sdk.util.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * T is never inspected, because the adapter saves the posts itself and load reads only the paging
 * config from state.
 */
class PostsRemoteMediator<T : Any>(
    private val syncAdapter: PostsSyncAdapter,
) : RemoteMediator<Int, T>() {

    private val logger = Logger("PostsRemoteMediator")

    override suspend fun initialize(): InitializeAction {
        return withContext(Dispatchers.IO) {
            val isSynced = syncAdapter.isSyncUpToDate()
            if (isSynced) {
                logger.debug("Posts are up to date, skipping initial refresh")
                return@withContext InitializeAction.SKIP_INITIAL_REFRESH
            } else {
                logger.debug("Posts are not up to date, launching initial refresh")
                return@withContext InitializeAction.LAUNCH_INITIAL_REFRESH
            }
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, T>
    ): MediatorResult = withContext(Dispatchers.IO) {
        try {
            val endOfPaginationReached = when (loadType) {
                LoadType.REFRESH -> {
                    logger.debug("Refreshing posts")
                    val itemsToFetch = state.config.initialLoadSize
                    // Uses the adapter's default sync position for refresh
                    val fetchedData = syncAdapter.fetchAndSavePosts(
                        count = itemsToFetch
                    )

                    fetchedData < itemsToFetch
                }

                LoadType.PREPEND -> {
                    // We don't support prepending
                    true
                }

                LoadType.APPEND -> {
                    val position = syncAdapter.getSyncPosition()

                    // A null position is not treated as the end, so it falls through and is passed
                    // to the adapter unchanged.
                    if (position?.isEnd == true) {
                        logger.debug("Already synced to end")
                        return@withContext MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    } else {
                        logger.debug("Fetching more messages")

                        val receivedCount = syncAdapter.fetchAndSavePosts(
                            count = state.config.pageSize,
                            syncPosition = position
                        )

                        // For example, a pageSize of 20 with 20 posts returned keeps appending,
                        // while 19 returned stops pagination.
                        receivedCount < state.config.pageSize
                    }
                }
            }

            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }
}
