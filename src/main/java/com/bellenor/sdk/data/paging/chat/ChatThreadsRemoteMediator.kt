/*
 * Keeps local chat thread overviews filled for Paging using timestamp bounds rather than page
 * keys. REFRESH fetches threads newer than the latest synced timestamp, or fetches without a bound
 * when the adapter reports a reset. APPEND fetches threads older than the earliest synced
 * timestamp. PREPEND never loads anything. A short fetch marks the end, and errors become
 * MediatorResult.Error.
 */
package com.bellenor.sdk.data.paging.chat

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.bellenor.sdk.data.database.model.DbChatThreadOverview
import com.bellenor.sdk.util.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class ChatThreadsRemoteMediator(
    private val syncAdapter: ChatThreadsSyncAdapter,
) : RemoteMediator<Int, DbChatThreadOverview>() {

    private val logger = Logger("ChatThreadsMediator")

    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DbChatThreadOverview>,
    ): MediatorResult = withContext(Dispatchers.IO){
        try {
            val endOfPaginationReached = when (loadType) {
                LoadType.REFRESH -> {
                    logger.debug("Refreshing chat threads")
                    // After a reset, there is no lower bound, so the newest threads are fetched
                    // from scratch.
                    val maxTimestamp = if (syncAdapter.isReset()) null else syncAdapter.getMaxSyncTimestamp()
                    val elementCount = state.config.initialLoadSize
                    val fetched = syncAdapter.fetchAndSaveMessages(elementCount, minTimestamp = maxTimestamp)
                    // Only an unbounded refresh that returns a short page ends pagination; an
                    // incremental refresh can leave older threads still unfetched.
                    maxTimestamp == null && fetched < elementCount
                }

                // Newer threads arrive only through REFRESH.
                LoadType.PREPEND ->
                    true

                LoadType.APPEND -> {
                    if (syncAdapter.isSyncedToEnd()) {
                        logger.debug("Already synced to end")
                        true
                    } else {
                        logger.debug("Fetching more messages")
                        val elementCount = state.config.pageSize
                        val minTimestamp = syncAdapter.getMinSyncTimestamp()
                        // Requests threads older than the oldest synced timestamp, and a page
                        // shorter than requested means the end was reached.
                        val fetched = syncAdapter.fetchAndSaveMessages(elementCount, maxTimestamp = minTimestamp)
                        fetched < elementCount
                    }
                }
            }

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }
}
