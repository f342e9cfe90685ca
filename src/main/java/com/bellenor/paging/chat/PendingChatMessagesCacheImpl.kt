/*
 * Keeps an in-memory list of outgoing chat messages, guarded by one coroutine Mutex, in ascending
 * localNum order. insert stamps each message with a new local number, a random messageId, num -1
 * and SENDING status, then appends it. The other methods look up, page through, change the status
 * of or remove entries, by localNum or by a status predicate. Every list-returning method hands
 * back a new list rather than the live one.
 */
package com.bellenor.paging.chat

import com.bellenor.db.schema.type.ChatMessageStatus
import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.copy
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PendingChatMessagesCacheImpl : PendingChatMessagesCache {
    /**
     * Source of localNum values, starting at 1; only incrementAndGet touches it, so clear does not
     * reset it and numbers are not reused.
     */
    private val lastLocalNum = AtomicInteger(0)

    /**
     * Stays sorted by localNum because insert only appends higher numbers; both paging methods
     * depend on this ordering.
     */
    private val pendingMessages = ArrayList<ChatMessage>()
    private val mutex = Mutex()

    override suspend fun clear(): List<ChatMessage> {
        mutex.withLock {
            val oldPending = pendingMessages.toList()
            pendingMessages.clear()
            return oldPending
        }
    }

    override suspend fun getFirstOrNull(predicate: (ChatMessageStatus) -> Boolean): ChatMessage? {
        mutex.withLock {
            return pendingMessages.firstOrNull { predicate.invoke(it.status) }
        }
    }

    override suspend fun getLastOrNull(predicate: (ChatMessageStatus) -> Boolean): ChatMessage? {
        mutex.withLock {
            return pendingMessages.lastOrNull { predicate.invoke(it.status) }
        }
    }

    override suspend fun getMessage(localNum: Int): ChatMessage? {
        mutex.withLock {
            return pendingMessages.find { it.localNum == localNum }
        }
    }

    override suspend fun getMessagesAscending(count: Int, minLocalNum: Int): List<ChatMessage> {
        mutex.withLock {
            // Example: localNums [3, 5, 8], minLocalNum 4, count 5 gives firstIndex 1 and toIndex
            // 6, which is clamped to 3, returning [5, 8].
            val firstIndex = pendingMessages.indexOfFirst { message -> message.localNum >= minLocalNum }
            if (firstIndex < 0) {
                return emptyList()
            }

            var toIndex = firstIndex + count

            if (toIndex > pendingMessages.size) {
                toIndex = pendingMessages.size
            }

            // subList is a view of the live list, so it is copied before the lock is released.
            return ArrayList(pendingMessages.subList(firstIndex, toIndex))
        }
    }

    override suspend fun getMessagesDescending(count: Int, maxLocalNum: Int?): List<ChatMessage> {
        mutex.withLock {
            var lastIndex: Int

            if (maxLocalNum != null) {
                // index of the last message at or below maxLocalNum, searching from the end
                lastIndex = pendingMessages.indexOfLast { it.localNum <= maxLocalNum }
            } else {
                // With no upper bound, paging starts at the newest message.
                lastIndex = pendingMessages.lastIndex
            }

            if (lastIndex < 0) {
                return emptyList()
            }

            // Example: lastIndex 4, count 3 gives fromIndex 2, so items 2..4 are returned newest
            // first; a count larger than what is available clamps to index 0.
            var fromIndex = lastIndex - count + 1
            if (fromIndex < 0) {
                fromIndex = 0
            }

            return ArrayList(pendingMessages.subList(fromIndex, lastIndex + 1)).reversed()
        }
    }

    override suspend fun getSize(): Int {
        mutex.withLock {
            return pendingMessages.size
        }
    }

    override suspend fun insert(messages: List<ChatMessage>): List<ChatMessage> {
        val entities = ArrayList<ChatMessage>(messages.size)
        mutex.withLock {
            // Numbers are drawn under the same lock as the append, so the list stays in localNum order.
            for (message in messages) {
                // Any localNum, messageId, num and status already on the input message are
                // overwritten here.
                entities += message.copy(
                    localNum = lastLocalNum.incrementAndGet(),
                    messageId = UUID.randomUUID().toString(),
                    num = -1,
                    status = ChatMessageStatus.SENDING,
                )
            }
            pendingMessages += entities
        }
        return entities
    }

    override suspend fun remove(localNum: Int): ChatMessage? {
        mutex.withLock {
            val index = pendingMessages.indexOfFirst { it.localNum == localNum }
            // Returns the removed message, or null when no entry has that localNum.
            return if (index != -1) pendingMessages.removeAt(index) else null
        }
    }

    override suspend fun removeAll(predicate: (ChatMessageStatus) -> Boolean): List<ChatMessage> {
        val removedItems = ArrayList<ChatMessage>()

        mutex.withLock {
            // Removing through the iterator drops matches in one pass without index shifting, and
            // removedItems keeps list order.
            val iterator = pendingMessages.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate.invoke(item.status)) {
                    iterator.remove()
                    removedItems += item
                }
            }
        }
        return removedItems
    }

    override suspend fun updateStatus(localNum: Int, status: ChatMessageStatus) {
        mutex.withLock {
            val index = pendingMessages.indexOfFirst { it.localNum == localNum }
            // An unknown localNum is silently ignored; a match is replaced by a copy rather than
            // changed in place.
            if (index >= 0) {
                val message = pendingMessages[index]
                pendingMessages[index] = message.copy(status = status)
            }
        }
    }
}
