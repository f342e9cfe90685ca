/*
 * Fetches chat messages in numbered windows through the synchronizer and tells Paging when each
 * direction is exhausted. load picks a window from the load type and the items already on screen,
 * falling back to context.initialMsgNum when nothing is loaded yet. The three private helpers only
 * turn a size and an anchor number into the minNum/maxNum range passed to fetchAndSaveMessages.
 */
package com.bellenor.paging.chat

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.bellenor.model.entities.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatMessagesRemoteMediator(
    private val context: ChatMessagesPagingContext,
    private val synchronizer: ChatMessagesSynchronizer
) : RemoteMediator<ChatMessagesPagingKey, ChatMessage>() {

    /**
     * Paging runs a REFRESH as soon as it starts, rather than skipping it, so the window ending at
     * context.initialMsgNum is fetched first.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    /**
     * Runs on Dispatchers.IO, and any Throwable becomes MediatorResult.Error so Paging reports it
     * rather than crashing. Each branch ends pagination once a fetch returns no messages.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<ChatMessagesPagingKey, ChatMessage>
    ): MediatorResult = withContext(Dispatchers.IO) {
        try {
            when (loadType) {
                LoadType.REFRESH -> {
                    val msgs = loadInitialMessages(state.config.initialLoadSize)
                    MediatorResult.Success(endOfPaginationReached = msgs.isEmpty())
                }
                LoadType.PREPEND -> {
                    val firstMsg = state.firstItemOrNull()
                    if (firstMsg == null) {
                        // With nothing loaded yet, a PREPEND falls back to the same window a
                        // REFRESH fetches.
                        val msgs = loadInitialMessages(state.config.initialLoadSize)
                        MediatorResult.Success(endOfPaginationReached = msgs.isEmpty())
                    } else if (firstMsg.msgNum <= 0) {
                        MediatorResult.Success(endOfPaginationReached = true)
                    } else {
                        // The page ends just below the first loaded message: with the first at 71
                        // and pageSize 20, this asks for 51..70.
                        val msgs = loadPrependMessages(state.config.pageSize, firstMsg.msgNum - 1)
                        MediatorResult.Success(endOfPaginationReached = msgs.isEmpty())
                    }
                }
                LoadType.APPEND -> {
                    // Appending starts after the last loaded message, or after
                    // context.initialMsgNum when nothing is loaded; if both are missing there is
                    // no anchor, so pagination ends.
                    val lastNum = state.lastItemOrNull()?.msgNum ?: context.initialMsgNum
                    if (lastNum == null) {
                        MediatorResult.Success(endOfPaginationReached = true)
                    } else {
                        val endNum = synchronizer.getEndOfMsgNum()
                        // A null end number means no known end, so fetching continues.
                        if (endNum != null && lastNum >= endNum) {
                            MediatorResult.Success(endOfPaginationReached = true)
                        } else {
                            val msgs = loadAppendMessages(state.config.pageSize, lastNum + 1)
                            MediatorResult.Success(endOfPaginationReached = msgs.isEmpty())
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }

    private suspend fun loadInitialMessages(loadSize: Int): List<ChatMessage> {
        val maxNum = context.initialMsgNum
        // The window ends at initialMsgNum, clamped at 0: 100 with loadSize 30 gives 71..100. With
        // a null initialMsgNum both bounds stay null.
        val minNum = maxNum?.let { maxOf(0, it - loadSize + 1) }
        return synchronizer.fetchAndSaveMessages(count = loadSize, minNum = minNum, maxNum = maxNum)
    }

    private suspend fun loadPrependMessages(pageSize: Int, startNum: Int): List<ChatMessage> {
        val maxNum = startNum
        val minNum = maxOf(0, startNum - pageSize + 1)
        return synchronizer.fetchAndSaveMessages(count = pageSize, minNum = minNum, maxNum = maxNum)
    }

    private suspend fun loadAppendMessages(pageSize: Int, startNum: Int): List<ChatMessage> {
        // From startNum 101 with pageSize 20 this asks for 101..120, with no upper clamp; the end
        // check in load stops further appends.
        return synchronizer.fetchAndSaveMessages(count = pageSize, minNum = startNum, maxNum = startNum + pageSize - 1)
    }
}
