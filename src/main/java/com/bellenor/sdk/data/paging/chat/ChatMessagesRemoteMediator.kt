/*
 * Keeps the local chat message store filled for Paging by asking the sync adapter to fetch and
 * save windows of message numbers. REFRESH loads a window that ends at the context's initial
 * message number. PREPEND loads the page just below the first loaded item and stops at zero.
 * APPEND loads upward from the last item until the adapter's end-of-sync number. Each branch
 * yields the count saved, and zero ends pagination. Work runs on the IO dispatcher, and any thrown
 * failure becomes MediatorResult.Error.
 */
package com.bellenor.sdk.data.paging.chat

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.bellenor.sdk.domain.model.chat.ChatMessage

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class ChatMessagesRemoteMediator(
    private val context: ChatMessagesPagingContext,
    private val syncAdapter: ChatMessagesSyncAdapter,
) : RemoteMediator<ChatMessagesPagingKey, ChatMessage>() {

    override suspend fun initialize(): InitializeAction {
        // Requests a remote refresh every time paging starts, even when cached rows already exist.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<ChatMessagesPagingKey, ChatMessage>,
    ): MediatorResult = withContext(Dispatchers.IO) {
        try {
            val loadedCount = when (loadType) {
                LoadType.REFRESH ->
                    loadInitialMessages(state.config.initialLoadSize)
                LoadType.PREPEND -> {
                    val firstIntermediate = state.firstItemOrNull()
                    if (firstIntermediate == null) {
                        // Here, for some reason the initial load never took place.
                        // Try loading the initial page again
                        loadInitialMessages(state.config.initialLoadSize)
                    } else {
                        // A first item numbered zero or lower means no older messages can exist.
                        if (firstIntermediate.msgNum <= MSG_NUM_REACHED_END) {
                            return@withContext MediatorResult.Success(endOfPaginationReached = true)
                        }
                        // Example: first item 51 with page size 20 gives an upper bound of 50, and
                        // loadPrependMessages fetches 31..50.
                        val loadUntilMsgNum = firstIntermediate.msgNum - 1
                        loadPrependMessages(state.config.pageSize, loadUntilMsgNum)
                    }
                }
                LoadType.APPEND -> {
                    // With nothing loaded yet, paging continues from the initial message number;
                    // if that is also null, there is no anchor and paging ends.
                    val lastItemMsgNum = state.lastItemOrNull()?.msgNum ?: context.initialMsgNum
                    if (lastItemMsgNum == null) {
                        return@withContext MediatorResult.Success(endOfPaginationReached = true)
                    }
                    val endOfSyncMsgNum = syncAdapter.getEndOfSyncMsgNum()
                    // A null end-of-sync number means no known upper limit, so loading continues.
                    if (endOfSyncMsgNum != null && lastItemMsgNum >= endOfSyncMsgNum) {
                        return@withContext MediatorResult.Success(endOfPaginationReached = true)
                    }
                    loadAppendMessages(state.config.pageSize, lastItemMsgNum + 1)
                }
            }
            // Any branch that saved zero messages ends pagination in that direction.
            MediatorResult.Success(
                endOfPaginationReached = loadedCount < 1,
            )
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }

    private suspend fun loadInitialMessages(pageSize: Int): Int {
        val maxNum = context.initialMsgNum
        // Example: initial number 100 with size 30 gives 71..100; a null initial number sends null
        // bounds.
        val minNum = maxNum?.let { max(MSG_NUM_REACHED_END, (it - pageSize) + 1) }
        return syncAdapter.fetchAndSaveMessages(pageSize, minNum, maxNum)
    }

    private suspend fun loadPrependMessages(pageSize: Int, maxNum: Int): Int {
        val minNum = max(MSG_NUM_REACHED_END, (maxNum - pageSize) + 1)
        return syncAdapter.fetchAndSaveMessages(pageSize, minNum, maxNum)
    }

    private suspend fun loadAppendMessages(pageSize: Int, minNum: Int): Int {
        // Example: minNum 101 with size 20 gives maxNum 120.
        val maxNum = minNum + pageSize - 1
        return syncAdapter.fetchAndSaveMessages(pageSize, minNum, maxNum)
    }

    companion object {

        private const val MSG_NUM_REACHED_END = 0
    }
}
