/*
 * Loads payment receipts from the network into local storage for a paged list. A refresh asks the
 * sync adapter for the newest page. An append resumes from the adapter's stored sync timestamp,
 * and a prepend is never requested. Each load runs on the IO dispatcher. A page shorter than the
 * requested size ends pagination, and any thrown error is returned as MediatorResult.Error.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.bellenor.sdk.data.paging.payment

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.bellenor.sdk.data.database.model.DbPaymentReceipt
import com.bellenor.sdk.util.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentReceiptsRemoteMediator(
    private val syncAdapter: PaymentReceiptsSyncAdapter
) : RemoteMediator<Int, DbPaymentReceipt>() {

    private val logger = Logger("PaymentReceiptsRemoteMediator")

    override suspend fun initialize(): InitializeAction {
        // Refreshes every time paging starts, whatever receipts are already stored locally.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DbPaymentReceipt>
    ): MediatorResult = withContext(Dispatchers.IO) {
        try {
            val endOfPaginationReached = when (loadType) {
                LoadType.REFRESH -> {
                    logger.debug("Refreshing...")
                    val itemsToFetch = state.config.initialLoadSize
                    val syncBoundary = null // Always fetch latest for refresh
                    val fetchedData = syncAdapter.fetchAndSaveReceipts(
                        count = itemsToFetch,
                        maxTimestamp = syncBoundary
                    )

                    // For example, an initialLoadSize of 60 with 42 receipts returned means the
                    // end was reached; 60 returned lets appends continue.
                    fetchedData < itemsToFetch
                }

                LoadType.PREPEND -> {
                    // We don't support prepending
                    true
                }

                LoadType.APPEND -> {
                    logger.debug("Fetching more receipts")

                    // A null timestamp is passed on unchanged, so the fetch then has no upper
                    // bound, the same as a refresh.
                    val timestamp = syncAdapter.getSyncTimestamp()

                    val receivedCount = syncAdapter.fetchAndSaveReceipts(
                        count = state.config.pageSize,
                        maxTimestamp = timestamp
                    )

                    // The adapter returns the number of receipts it received, so a full page
                    // leaves pagination open.
                    receivedCount < state.config.pageSize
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
