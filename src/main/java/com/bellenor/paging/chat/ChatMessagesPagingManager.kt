/*
 * Forwards every querier and synchronizer call to a swappable data source chosen by thread id. A
 * null or empty id gets a temporary source backed by the shared pending cache. Any other id gets a
 * persistent source that uses the fetcher. Changing the thread id or initialMsgNum raises a flag,
 * and callers consume it with hasContextChangedAndReset to learn that the paging context moved.
 */
package com.bellenor.paging.chat

import com.bellenor.model.entities.ChatMessage
import java.util.concurrent.atomic.AtomicBoolean

class ChatMessagesPagingManager(
    private val fetcher: ChatMessagesFetcher
) : ChatMessagesPagingContext, ChatMessagesDataSource {

    /**
     * One pending cache lasts as long as the manager and is handed to each temporary source it
     * creates.
     */
    val pendingCache: PendingChatMessagesCache = PendingChatMessagesCacheImpl()

    /**
     * Volatile, so a swap made on one thread is seen by later calls on other threads. A call that
     * has already read the field finishes against the old source.
     */
    @Volatile
    private var dataSource: ChatMessagesDataSource = TemporaryChatMessagesDataSource(pendingCache)

    @Volatile
    override var initialMsgNum: Int? = null
        set(value) {
            // Assigning the value it already has leaves the change flag untouched.
            if (field != value) {
                field = value
                contextChanged.set(true)
            }
        }

    private val contextChanged = AtomicBoolean(false)

    override suspend fun fetchAndSaveMessages(
        count: Int,
        minNum: Int?,
        maxNum: Int?
    ): List<ChatMessage>? {
        return dataSource.fetchAndSaveMessages(
            count,
            minNum,
            maxNum
        )
    }

    override suspend fun getEndOfMsgNum(): Int? {
        return dataSource.getEndOfMsgNum()
    }

    override var threadId: String?
        get() = dataSource.threadId
        set(value) {
            // The source is replaced only when the id differs from the current source's id, so
            // reassigning the same id keeps the existing source and its state.
            if (dataSource.threadId != value) {
                dataSource = if (value == null || value.isEmpty()) {
                    TemporaryChatMessagesDataSource(pendingCache)
                } else {
                    PersistentChatMessagesDataSource(value, fetcher)
                }
                contextChanged.set(true)
            }
        }

    override suspend fun getLastMessageNum(): ChatMessage.Num? {
        return dataSource.getLastMessageNum()
    }

    override suspend fun getLastReactableMsgNum(): Int? {
        return dataSource.getLastReactableMsgNum()
    }

    override suspend fun getMessagesAscending(count: Int, minNum: ChatMessage.Num): List<ChatMessage>? {
        return dataSource.getMessagesAscending(count, minNum)
    }

    override suspend fun getMessagesDescending(count: Int, maxNum: ChatMessage.Num?): List<ChatMessage>? {
        return dataSource.getMessagesDescending(count, maxNum)
    }

    override suspend fun getOffsetNum(from: ChatMessage.Num, offset: Int): ChatMessage.Num? {
        return dataSource.getOffsetNum(from, offset)
    }

    fun hasContextChangedAndReset(): Boolean {
        // Returns true once for any run of changes and clears the flag in the same atomic step.
        // Two changes made before one check are reported as a single change.
        return contextChanged.compareAndSet(true, false)
    }

    override fun invalidate() {
        dataSource.invalidate()
    }

    override suspend fun isOutOfBound(num: ChatMessage.Num): Boolean {
        return dataSource.isOutOfBound(num)
    }
}
