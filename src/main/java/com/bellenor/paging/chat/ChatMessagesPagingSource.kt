/*
 * Loads pages of chat messages for the Android Paging library on the IO dispatcher and leaves
 * every query to a ChatMessagesQuerier. Refresh and prepend fetch messages newest-first up to a
 * bound and reverse them, while append fetches oldest-first from a bound, so every page comes out
 * in ascending order. Each page's keys come from its first and last message, with localNum shifted
 * by one. The loaded messages are then flagged as the last message or the last reactable message.
 * getRefreshKey anchors the next refresh on the item nearest the current scroll position, unless
 * the reset callback reports a changed context.
 */
package com.bellenor.paging.chat

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.ChatMessage.Num

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatMessagesPagingSource(
    private val context: ChatMessagesPagingContext,
    private val querier: ChatMessagesQuerier,
    private val hasContextChangedAndReset: () -> Boolean
) : PagingSource<ChatMessagesPagingKey, ChatMessage>() {

    /**
     * A zero offset uses the key's num as it stands; any other offset is resolved by the querier,
     * counting that many steps from num.
     */
    private suspend fun numOf(key: ChatMessagesPagingKey): Num =
        if (key.offset == 0) key.num else querier.getOffsetNum(key.num, key.offset)

    override suspend fun load(params: PagingSource.LoadParams<ChatMessagesPagingKey>) =
        withContext(Dispatchers.IO) {
            val loadResult = when (params) {
                is PagingSource.LoadParams.Refresh -> {
                    // An out-of-bound key gives a null maxNum. With no key at all, the refresh
                    // starts from context.initialMsgNum with localNum 0, or from null if that is
                    // unset.
                    val maxNum = params.key.let { key ->
                        if (key != null) {
                            if (querier.isOutOfBound(key.num)) null else numOf(key)
                        } else {
                            context.initialMsgNum?.let { Num(it, 0) }
                        }
                    }

                    chatPagingLogger.info { "PagingSource.load.refresh, key: ${params.key}, loadSize: ${params.loadSize}, maxNum: $maxNum" }

                    // The query runs newest-first and is reversed, so the page reads in ascending
                    // order like append pages.
                    querier
                        .getMessagesDescending(params.loadSize, maxNum)
                        .reversed()
                }

                is PagingSource.LoadParams.Prepend -> {
                    chatPagingLogger.info { "PagingSource.load.prepend, key: ${params.key}, loadSize: ${params.loadSize}" }

                    val maxNum = numOf(params.key)
                    querier
                        .getMessagesDescending(params.loadSize, maxNum)
                        .reversed()
                }

                is PagingSource.LoadParams.Append -> {
                    chatPagingLogger.info { "PagingSource.load.append, key: ${params.key}, loadSize: ${params.loadSize}" }

                    val minNum = numOf(params.key)
                    val chatMessages = querier
                        .getMessagesAscending(params.loadSize, minNum)
                    chatMessages
                }
            }

            // Keys point just before the first and just after the last loaded message.
            val firstChatMessage = loadResult.firstOrNull()
            // For example, a first message with msgNum 40 and localNum 0 gives a prevKey of
            // Num(40, -1). An empty result gives null keys, which ends paging in that direction.
            val prevKey = firstChatMessage?.let { ChatMessagesPagingKey(Num(it.msgNum, it.localNum - 1)) }
            val lastChatMessage = loadResult.lastOrNull()
            val nextKey = lastChatMessage?.let { ChatMessagesPagingKey(Num(it.msgNum, it.localNum + 1)) }

            if (loadResult.isNotEmpty()) {
                querier.getLastMessageNum()?.let { lastMessageNum ->
                    loadResult.last().apply {
                        // Only the page's last item can be flagged, and only when both its msgNum
                        // and its localNum match.
                        if (msgNum == lastMessageNum.msgNum && localNum == lastMessageNum.localNum) {
                            this.setLastMessage(true)
                        }
                    }
                }

                // The range check compares msgNum alone, and find then flags only the first item
                // with that msgNum.
                querier.getLastReactableMsgNum()?.let { lastReactableMsgNum ->
                    loadResult.takeIf { loadResult.first().msgNum <= lastReactableMsgNum && lastReactableMsgNum <= loadResult.last().msgNum }
                        ?.find { it.msgNum == lastReactableMsgNum }
                        ?.setLastReactableMessage(true)
                }
            }

            chatPagingLogger.info { "PagingSource.load.results, prevKey: $prevKey, nextKey: $nextKey, items: ${loadResult.joinToString { it.msgNum.toString() }}" }

            PagingSource.LoadResult.Page(
                data = loadResult,
                prevKey = prevKey,
                nextKey = nextKey
            )
        }

    override fun getRefreshKey(state: PagingState<ChatMessagesPagingKey, ChatMessage>): ChatMessagesPagingKey? {
        // A changed context returns null, so the refresh falls back to context.initialMsgNum.
        if (hasContextChangedAndReset()) {
            return null
        }

        val anchorPosition = state.anchorPosition
        val anchorMsgNum = anchorPosition?.let { state.closestItemToPosition(it) }
            ?.let { Num(it.msgNum, it.localNum) }

        // The offset is half the initial load size, so an initialLoadSize of 60 gives an offset of
        // 30 from the anchor, which numOf resolves into the refresh's upper bound.
        val refreshKey = anchorMsgNum?.let { ChatMessagesPagingKey(it, state.config.initialLoadSize / 2) }

        chatPagingLogger.info { "PagingSource.getRefreshKey, anchorPosition: $anchorPosition, anchorMsgNum: $anchorMsgNum, refreshKey: $refreshKey" }

        return refreshKey
    }
}
