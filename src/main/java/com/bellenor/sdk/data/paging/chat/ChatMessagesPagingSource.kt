/*
 * Pages chat messages, keyed by message number plus local number, through a
 * ChatMessagesQueryAdapter, and does all loading on Dispatchers.IO. A refresh and a prepend fetch
 * in descending order up to an upper bound and then reverse the result, and an append fetches in
 * ascending order. As a result, every page is in ascending order. Page keys come from the first
 * and last loaded message, so the adapter must give back messages in the order each call expects.
 * Before it returns a page, load marks the message that matches the adapter's last message and the
 * last reactable message.
 */
package com.bellenor.sdk.data.paging.chat

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMsgNum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatMessagesPagingSource(

    private val context: ChatMessagesPagingContext,
    private val querier: ChatMessagesQueryAdapter,
    private val hasContextChangedAndReset: () -> Boolean

) : PagingSource<ChatMessagesPagingKey, ChatMessage>() {

    /**
     * An offset of 0 uses the stored number directly with no query. Any other offset is resolved
     * by the adapter starting from key.num at load time.
     */
    private suspend fun numOf(key: ChatMessagesPagingKey): ChatMsgNum {
        return if (key.offset == 0) key.num else querier.getOffsetNum(key.num, key.offset)
    }

    override fun getRefreshKey(state: PagingState<ChatMessagesPagingKey, ChatMessage>): ChatMessagesPagingKey? {
        // When this returns true, the refresh key is null, so the refresh falls back to
        // context.initialMsgNum.
        if (hasContextChangedAndReset()) return null
        val anchorPosition = state.anchorPosition
        val anchorMessage = if (anchorPosition != null) state.closestItemToPosition(anchorPosition) else null
        val anchorMsgNum = if (anchorMessage != null) {
            // compose ChatMsgNum from message and local numbers.
            ChatMsgNum(anchorMessage.msgNum, anchorMessage.localNum)
        } else {
            null
        }
        val refreshKey = if (anchorMsgNum != null) {
            // Half the initial load size is stored as an offset (for example, 60 gives 30 and 61
            // also gives 30). numOf later resolves it into the refreshed page's upper bound.
            ChatMessagesPagingKey(anchorMsgNum, state.config.initialLoadSize / 2)
        } else {
            null
        }
        chatPagingLogger.info { "PagingSource.getRefreshKey, anchorPosition: ${state.anchorPosition}, anchorMsgNum: $anchorMsgNum, refreshKey: $refreshKey" }
        return refreshKey
    }

    override suspend fun load(params: LoadParams<ChatMessagesPagingKey>): LoadResult<ChatMessagesPagingKey, ChatMessage> {
        return withContext(Dispatchers.IO) {
            val messages = when (params) {
                is LoadParams.Refresh -> {
                    val maxNum = if (params.key != null) {
                        // Only key.num is bound-checked, not the offset number. An out-of-bound
                        // key leaves maxNum null, so the descending query runs with no upper
                        // bound.
                        val key = checkNotNull(params.key).let { key ->
                            val boundChecked = querier.isOutOfBound(key.num).let { outOfBound ->
                                if (outOfBound) null else key
                            }
                            boundChecked
                        }
                        key?.let { numOf(it) }
                    } else {
                        // With no key and no initialMsgNum, maxNum is null as well.
                        context.initialMsgNum?.run {
                            // the initial message number has no local part.
                            ChatMsgNum(this, 0)
                        }
                    }
                    chatPagingLogger.info { "PagingSource.load.refresh, key: ${params.key}, loadSize: ${params.loadSize}, maxNum: $maxNum" }
                    // Reversing makes the refreshed page ascending, which matches append pages.
                    querier.getMessagesDescending(params.loadSize, maxNum).reversed()
                }
                is LoadParams.Prepend -> {
                    chatPagingLogger.info { "PagingSource.load.prepend, key: ${params.key}, loadSize: ${params.loadSize}" }
                    // The prepend key is one local number below the first message already loaded,
                    // so this bound sits just before the existing items.
                    querier.getMessagesDescending(
                        params.loadSize,
                        params.run { numOf(key) }
                    ).reversed()
                }
                is LoadParams.Append -> {
                    chatPagingLogger.info { "PagingSource.load.append, key: ${params.key}, loadSize: ${params.loadSize}" }
                    querier.getMessagesAscending(
                        params.loadSize,
                        params.run { numOf(key) }
                    )
                }
            }
            // An empty page gives null keys, which ends paging in both directions. For example, a
            // first message (40, 0) gives prevKey (40, -1), and a last message (52, 3) gives
            // nextKey (52, 4).
            val prevKey = messages.firstOrNull()?.run {
                // compose ChatMsgNum from message and local numbers and decrement the local number.
                ChatMessagesPagingKey(ChatMsgNum(msgNum, localNum - 1))
            }
            val nextKey = messages.lastOrNull()?.run {
                // compose ChatMsgNum from message and local numbers and increment the local number.
                ChatMessagesPagingKey(ChatMsgNum(msgNum, localNum + 1))
            }

            if (messages.isNotEmpty()) {
                val lastMsgNum = querier.getLastMessageNum()
                if (lastMsgNum != null) {
                    val lastMessage = messages.last()
                    // compare both message and local numbers
                    if (lastMessage.msgNum == lastMsgNum.msgNum && lastMessage.localNum == lastMsgNum.localNum) {
                        // This flag is set on the returned message object itself, and only when
                        // both parts of the number match.
                        lastMessage.isLastMessage = true
                    }
                }
                // The pivot is compared only with msgNum. When several local numbers share it,
                // only the earliest one in the page is flagged.
                querier.getLastReactableMsgNum()?.let { pivot ->
                    if (messages.first().msgNum <= pivot && pivot <= messages.last().msgNum) {
                        messages.firstOrNull { it.msgNum == pivot }?.run {
                            isLastReactableMessage = true
                        }
                    }
                }
            }
            chatPagingLogger.info { "PagingSource.load.results, prevKey: $prevKey, nextKey: $nextKey, items: ${messages.joinToString { it.msgNum.toString() }}" }
            LoadResult.Page(
                data = messages,
                prevKey = prevKey,
                nextKey = nextKey
            )
        }
    }
}
