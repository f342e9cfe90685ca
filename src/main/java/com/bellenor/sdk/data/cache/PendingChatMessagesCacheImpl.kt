/*
 * Keeps messages that are still being sent in a list guarded by a mutex, so each suspending call
 * reads or changes it as one step. insert stamps each message with the next local number, a new
 * random local id, msgNum -1 and SENDING status, then appends it. Local numbers only grow, and
 * every other change removes or replaces an entry in place, so the list stays sorted by local
 * number, which the paging reads rely on.
 */
package com.bellenor.sdk.data.cache

import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageStatus
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A simple, thread-safe, in-memory cache for pending chat messages.
 * Handles assigning unique localNums and managing the message lifecycle of non-persistent messages.
 * Uses a Mutex to handle concurrent access in a suspending, thread-safe manner.
 */
class PendingChatMessagesCacheImpl : PendingChatMessagesCache {

    /**
     * Starts at 0, so the first inserted message gets localNum 1; clear does not reset it, so
     * numbers are not reused after clearing.
     */
    private val lastLocalNum = AtomicInteger(0)
    private val pendingMessages = mutableListOf<ChatMessage>()
    private val mutex = Mutex()

    override suspend fun clear(): List<ChatMessage> {
        return mutex.withLock {
            // Copies the list before emptying it so the caller gets back every message that was
            // dropped.
            pendingMessages.toList().also {
                pendingMessages.clear()
            }
        }
    }

    override suspend fun getFirstOrNull(predicate: (ChatMessageStatus) -> Boolean): ChatMessage? {
        return mutex.withLock {
            pendingMessages.firstOrNull { predicate(it.status) }
        }
    }

    override suspend fun getLastOrNull(predicate: (ChatMessageStatus) -> Boolean): ChatMessage? {
        return mutex.withLock {
            pendingMessages.lastOrNull { predicate(it.status) }
        }
    }

    override suspend fun getMessage(localNum: Int): ChatMessage? {
        return mutex.withLock {
            pendingMessages.firstOrNull { it.localNum == localNum }
        }
    }

    override suspend fun getSize(): Int {
        return mutex.withLock {
            pendingMessages.size
        }
    }

    override suspend fun getMessagesAscending(count: Int, minLocalNum: Int): List<ChatMessage> {
        return mutex.withLock {
            // Find the starting index in the sorted list
            val startIndex = pendingMessages.indexOfFirst { it.localNum >= minLocalNum }
            // Empty when no message has a localNum at or above minLocalNum. Example: localNums [3,
            // 4, 7], minLocalNum 4, count 5 gives startIndex 1 and endIndex min(6, 3) = 3, so [4,
            // 7].
            if (startIndex < 0) return emptyList()

            // Get the subsequent messages, up to the desired count
            val endIndex = min(startIndex + count, pendingMessages.size)
            // subList is only a view, so toList copies it before the lock is released.
            pendingMessages.subList(startIndex, endIndex).toList()
        }
    }

    override suspend fun getMessagesDescending(
        count: Int,
        maxLocalNum: Int?,
    ): List<ChatMessage> {
        return mutex.withLock {
            // Find the starting index in the sorted list
            val endIndex = maxLocalNum?.let {
                // if maxLocalNum null, the end is the last message in the list
                pendingMessages.indexOfLast { it.localNum <= maxLocalNum }
            } ?: pendingMessages.size - 1
            // Index -1 means the list is empty or every localNum is above maxLocalNum.
            if (endIndex < 0) return emptyList()

            // Get the subsequent messages, up to the desired count
            val startIndex = max(endIndex - count + 1, 0)
            pendingMessages.subList(startIndex, endIndex + 1).reversed()
        }
    }

    override suspend fun insert(messages: List<ChatMessage>): List<ChatMessage> {
        val insertedMessages = mutex.withLock {
            // Numbers are taken inside the lock, so the append order matches the number order.
            messages.map { message ->
                message.copy(
                    msgNum = -1,
                    localNum = lastLocalNum.incrementAndGet(),
                    status = ChatMessageStatus.SENDING,
                    localId = UUID.randomUUID().toString()
                )
            }.also {
                pendingMessages.addAll(it)
            }
        }
        return insertedMessages
    }


    override suspend fun remove(localNum: Int): ChatMessage? {
        return mutex.withLock {
            val idx = pendingMessages.indexOfFirst { it.localNum == localNum }
            // An unknown localNum returns null and leaves the list unchanged.
            if (idx == -1) null
            else pendingMessages.removeAt(idx)
        }
    }

    override suspend fun removeAll(predicate: (ChatMessageStatus) -> Boolean): List<ChatMessage> {
        return mutex.withLock {
            val removed = mutableListOf<ChatMessage>()
            val iterator = pendingMessages.iterator()
            // Removing through the iterator drops matches in one pass; the removed list keeps
            // their original order.
            while (iterator.hasNext()) {
                val message = iterator.next()
                if (predicate(message.status)) {
                    iterator.remove()
                    removed += message
                }
            }
            removed
        }
    }

    override suspend fun updateStatus(localNum: Int, status: ChatMessageStatus) {
        mutex.withLock {
            val idx = pendingMessages.indexOfFirst { it.localNum == localNum }
            // An unknown localNum is ignored; a match is replaced by a copy at the same position,
            // so the order is kept.
            if (idx >= 0) {
                pendingMessages[idx] = pendingMessages[idx].copy(status = status)
            }
        }
    }
}
