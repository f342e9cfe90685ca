/*
 * Keeps a local, paged copy of one chat thread's messages and records which number ranges have
 * been loaded. fetchAndSaveMessages pulls pages from the fetcher, stores them and updates the
 * stored range bounds in one transaction. The read methods first find the bound that holds a
 * position, then query only inside it, so a gap between loaded ranges is never read across. Two
 * cached values, the newest message number and the newest reactable one, are cleared together by
 * invalidate whenever new messages are saved.
 */
package com.bellenor.paging.chat

import com.bellenor.controller.business.EventDispatcher
import com.bellenor.controller.events.chat.ChatMessagesChangedEvent
import com.bellenor.db.schema.generated.tables.ChatMessagesTable
import com.bellenor.db.schema.type.ChatMessageSource
import com.bellenor.db.schema.type.ChatMessageStatus
import com.bellenor.db.schema.type.ChatMessageType
import com.bellenor.ktsql.iterator
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.asc
import com.bellenor.ktsql.dsl.desc
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.greaterEq
import com.bellenor.ktsql.dsl.gt
import com.bellenor.ktsql.dsl.inList
import com.bellenor.ktsql.dsl.lessEq
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.lt
import com.bellenor.ktsql.dsl.or
import com.bellenor.ktsql.dsl.orderBy
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.ktsql.expression.BinaryExpression
import com.bellenor.ktsql.schema.ColumnDeclaring
import com.bellenor.model.dao.ChatMessageDao
import com.bellenor.model.dao.ChatPagingBoundDao
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.entities.ChatMessage.Num
import com.bellenor.model.entities.ChatPagingBound
import com.bellenor.model.entities.copy
import com.bellenor.model.entities.maxMsgNumOrNull
import com.bellenor.model.entities.minMsgNumOrNull
import com.bellenor.model.entities.mergePagingBounds
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Messages are compared by (msgNum, localNum) pairs, and each stored ChatPagingBound marks a
 * msgNum range known to be loaded with no gaps.
 */
class PersistentChatMessagesDataSource(
    override val threadId: String,
    private val fetcher: ChatMessagesFetcher
) : ChatMessagesDataSource {

    internal val messagesDao: ChatMessageDao = DaoManager.getChatMessageDao()
    internal val boundsDao: ChatPagingBoundDao = DaoManager.getChatPagingBoundDao()

    /**
     * Returns the fetched messages; an empty result is still useful because it is used to widen or
     * close the stored bounds.
     */
    override suspend fun fetchAndSaveMessages(
        count: Int,
        minNum: Int?,
        maxNum: Int?
    ): List<ChatMessage> {
        if (count <= 0) return emptyList()
        // A range that is empty or lies below 1 skips the network call, e.g. minNum 8 with maxNum
        // 5 returns an empty list.
        if (maxNum != null && (maxNum < 1 || minNum != null && minNum > maxNum)) {
            return emptyList()
        }

        val items = fetcher.fetchMessages(threadId, count, minNum, maxNum)
        // A missing or negative lower limit becomes 0, and a missing upper limit becomes
        // Int.MAX_VALUE, so the bound checks below compare plain numbers.
        val beginNum = maxOf(0, minNum ?: 0)
        val endNum = maxNum ?: Int.MAX_VALUE
        // Only a request with no lower and no upper limit counts as primary, i.e. a load of the
        // newest part of the thread.
        val isPrimary = beginNum <= 0 && endNum == Int.MAX_VALUE

        if (items.isNotEmpty()) {
            // The code takes the first item as the highest number and the last as the lowest, so
            // the new bound spans the whole page.
            val lowestNum = items.last().msgNum
            val highestNum = items.first().msgNum
            val newBound = ChatPagingBound(threadId, lowestNum, highestNum, isPrimary)
            // Messages and the merged bound are written in one transaction, so a bound never
            // claims a range whose rows were not saved.
            CoreDatabase.transaction {
                items.forEach {
                    messagesDao.create(it)
                }
                boundsDao.mergeBound(newBound)
            }
            // Caches are cleared before the event goes out, so a listener that reads the last
            // numbers gets them recomputed.
            invalidate()
            EventDispatcher.getInstance()
                .dispatchEvent(ChatMessagesChangedEvent(threadId))
        } else {
            // if it has been the end of the history
            // let's compile all bounds connected to it
            CoreDatabase.transaction {
                // An empty unlimited fetch replaces every stored bound with a single primary bound
                // 0..0.
                if (isPrimary) {
                    boundsDao.clearBounds(threadId)
                    boundsDao.insertBound(
                        ChatPagingBound(
                            threadId,
                            0,
                            0,
                            true
                        )
                    )
                } else {
                    // An empty limited fetch proves its range has no messages, so bounds touching
                    // that range are stretched or promoted instead of adding a new one.
                    val bounds = boundsDao.getBounds(threadId)
                    var visited = 0
                    val updatedBounds = bounds.map { bound ->
                        var current = bound
                        when {
                            // Extends a bound downward when the empty range ends at or just under
                            // the bound's bottom; e.g. bound 10..20 and request 5..12 give
                            // beginNum 5 < 10, endNum 12 >= 9 and 12 < 20, so the bound becomes
                            // 5..20.
                            beginNum < bound.minMsgNum
                                    && endNum >= bound.minMsgNum - 1 &&
                                    endNum < bound.maxMsgNum -> {
                                visited++
                                current = current.copy(minMsgNum = beginNum)
                            }
                            // Marks a bound primary when the empty range starts inside or right
                            // after its top and reaches above it; e.g. bound 10..20 and request
                            // 15..30 give 30 > 20, 14 <= 20 and 15 > 10.
                            endNum > bound.maxMsgNum
                                    && beginNum - 1 <= bound.maxMsgNum
                                    && beginNum > bound.minMsgNum && !bound.isPrimary -> {
                                visited++
                                current = current.copy(isPrimary = true)
                            }
                            else -> Unit
                        }
                        current
                    }
                    // Bounds are rewritten only if some bound changed, and are passed through
                    // mergePagingBounds before being stored again.
                    if (visited > 0 && updatedBounds.isNotEmpty()) {
                        boundsDao.clearBounds(threadId)
                        boundsDao.insertBounds(mergePagingBounds(updatedBounds))
                    }
                }
            }
        }
        return items
    }

    /**
     * The top of the primary bound, or null when no primary bound is stored.
     */
    override suspend fun getEndOfMsgNum(): Int? {
        return getPrimaryBound()?.maxMsgNum
    }

    override suspend fun getMessagesDescending(
        count: Int,
        maxNum: ChatMessage.Num?
    ): List<ChatMessage> {
        if (count <= 0) {
            return emptyList()
        }
        // A given position picks the bound containing it, and no position means reading from the
        // primary bound down.
        val bound = if (maxNum != null) {
            getPagingBound(maxNum.msgNum)
        } else {
            getPrimaryBound()
        }
        if (bound == null) return emptyList()
        // The lower edge of the chosen bound caps the query, so results stop at the first gap in
        // loaded history; ties on msg_num are ordered by local_num.
        return messagesDao.query()
            .where(lessEqualThan(bound.threadGid, maxNum, bound.minMsgNumOrNull))
            .allowMemoryChanges(true)
            .order("msg_num DESC, local_num DESC")
            .limit(count)
            .executeAsList()
    }

    override suspend fun getMessagesAscending(count: Int, minNum: ChatMessage.Num): List<ChatMessage> {
        if (count <= 0) {
            return emptyList()
        }
        // Ascending reads need a start position, and a start outside every bound returns nothing.
        val bound = getPagingBound(minNum.msgNum)
        if (bound == null) return emptyList()
        return messagesDao.query()
            .where(greaterEqualThan(bound.threadGid, minNum, bound.maxMsgNumOrNull))
            .allowMemoryChanges(true)
            .order("msg_num ASC, local_num ASC")
            .limit(count)
            .executeAsList()
    }

    /**
     * Moves offset messages forward (positive) or back (negative) from `from` inside its bound; if
     * fewer exist, it stops at the farthest one found, e.g. offset 3 with only 2 later messages
     * returns the second.
     */
    override suspend fun getOffsetNum(from: ChatMessage.Num, offset: Int): ChatMessage.Num {
        if (offset == 0) return from
        // A position outside all bounds is returned unchanged.
        val bound = getPagingBound(from.msgNum) ?: return from
        val nums = mutableListOf<ChatMessage.Num>()
        if (offset > 0) {
            CoreDatabase.from(ChatMessagesTable)
                .select(ChatMessagesTable.msgNum, ChatMessagesTable.localNum)
                .where(greaterThan(bound.threadGid, from, bound.maxMsgNumOrNull))
                .orderBy(
                    ChatMessagesTable.msgNum.asc(),
                    ChatMessagesTable.localNum.asc()
                )
                .limit(offset)
                .execute {
                    for (row in it) {
                        nums += ChatMessage.Num(row.getInt(0), row.getInt(1))
                    }
                }
        } else {
            // Backward steps read in descending order with limit -offset, so the last row read is
            // the farthest one back.
            CoreDatabase.from(ChatMessagesTable)
                .select(ChatMessagesTable.msgNum, ChatMessagesTable.localNum)
                .where(lessThan(bound.threadGid, from, bound.minMsgNumOrNull))
                .orderBy(
                    ChatMessagesTable.msgNum.desc(),
                    ChatMessagesTable.localNum.desc()
                )
                .limit(-offset)
                .execute {
                    for (row in it) {
                        nums += ChatMessage.Num(row.getInt(0), row.getInt(1))
                    }
                }
        }
        return nums.lastOrNull() ?: from
    }

    /**
     * True when no stored bound covers the message number.
     */
    override suspend fun isOutOfBound(num: ChatMessage.Num): Boolean {
        return getPagingBound(num.msgNum) == null
    }

    /**
     * Returns the first bound whose range contains msgNum; a null end is treated as open on that
     * side.
     */
    private fun getPagingBound(msgNum: Int): ChatPagingBound? {
        return boundsDao.getBounds(threadId).firstOrNull { thisBound ->
            val minNum = thisBound.minMsgNumOrNull ?: Int.MIN_VALUE
            val maxNum = thisBound.maxMsgNumOrNull ?: Int.MAX_VALUE
            minNum <= msgNum && msgNum <= maxNum
        }
    }

    private fun getPrimaryBound(): ChatPagingBound? {
        return boundsDao.getPrimaryBound(threadId)
    }

    private val lastMessageNum = Cache<Num?>()

    /**
     * Reads the highest (msgNum, localNum) of the thread over all stored rows, ignoring bounds;
     * null for a thread with no rows.
     */
    private fun loadLastMessageNum(): Num? {
        var lastMessageNum: Num? = null
        CoreDatabase.from(ChatMessagesTable)
            .select(ChatMessagesTable.msgNum, ChatMessagesTable.localNum)
            .where(ChatMessagesTable.threadGid.eq(threadId))
            .orderBy(
                ChatMessagesTable.msgNum.desc(),
                ChatMessagesTable.localNum.desc()
            )
            .limit(1)
            .execute {
                if (it.moveToNext()) {
                    val row = it.row
                    lastMessageNum = Num(row.getInt(0), row.getInt(1))
                }
            }
        return lastMessageNum?.let { Num(it.msgNum, it.localNum) }
    }

    override suspend fun getLastMessageNum(): Num? {
        return lastMessageNum.getValue {
            loadLastMessageNum()
        }
    }

    /**
     * Both caches are cleared together; each is reloaded on its next read.
     */
    override fun invalidate() {
        lastMessageNum.invalidate()
        lastReactableMsgNum.invalidate()
    }

    private val lastReactableMsgNum = Cache<Int?>()

    override suspend fun getLastReactableMsgNum(): Int? {
        return lastReactableMsgNum.getValue {
            loadLastReactableMsgNum()
        }
    }

    /**
     * Returns the highest msgNum at or above the primary bound's bottom that is SYNCED and has a
     * listed source and type; null without a primary bound or a matching row.
     */
    private fun loadLastReactableMsgNum(): Int? {
        val primaryBound = getPrimaryBound() ?: return null
        return CoreDatabase.from(ChatMessagesTable)
            .select(ChatMessagesTable.msgNum)
            .where(
                ChatMessagesTable.threadGid.eq(threadId)
                    .and(ChatMessagesTable.msgNum.greaterEq(primaryBound.minMsgNum))
                    .and(ChatMessagesTable.status.eq(ChatMessageStatus.SYNCED))
                    .and(ChatMessagesTable.source.inList(REACTABLE_SOURCES))
                    .and(ChatMessagesTable.type.inList(REACTABLE_TYPES))
            )
            .orderBy(ChatMessagesTable.msgNum.desc())
            .limit(1)
            .execute { cursor ->
                return@execute if (cursor.moveToNext()) {
                    cursor.row.getInt(0)
                } else {
                    null
                }
            }
    }

    companion object {

        private val REACTABLE_TYPES = listOf(
            ChatMessageType.TEXT,
            ChatMessageType.IMAGES,
            ChatMessageType.FILE,
            ChatMessageType.BELLENOR,
            ChatMessageType.POST,
            ChatMessageType.CAMPAIGN,
            ChatMessageType.CASHBACK,
            ChatMessageType.FJORDKRAFT
        )

        private val REACTABLE_SOURCES = listOf(
            ChatMessageSource.EXTERNAL_USER,
            ChatMessageSource.SYSTEM
        )

        /**
         * The four helpers below differ only in direction and in whether the row at `from` itself
         * is included.
         */
        private fun greaterEqualThan(
            threadId: String,
            from: Num?,
            maxMsgNum: Int?
        ): ColumnDeclaring<Boolean> {
            return rangeUtil(threadId, from, maxMsgNum) { column, localNum ->
                column.greaterEq(localNum)
            }
        }

        private fun greaterThan(
            threadId: String,
            from: Num?,
            maxMsgNum: Int?
        ): ColumnDeclaring<Boolean> {
            return rangeUtil(threadId, from, maxMsgNum) { column, localNum ->
                column.gt(localNum)
            }
        }

        private fun lessEqualThan(
            threadId: String,
            from: Num?,
            minMsgNum: Int?
        ): ColumnDeclaring<Boolean> {
            return rangeDown(threadId, from, minMsgNum) { column, localNum ->
                column.lessEq(localNum)
            }
        }

        private fun lessThan(
            threadId: String,
            from: Num?,
            minMsgNum: Int?
        ): ColumnDeclaring<Boolean> {
            return rangeDown(threadId, from, minMsgNum) { column, localNum ->
                column.lt(localNum)
            }
        }

        /**
         * Builds thread = threadId, msgNum <= maxMsgNum if given, and a pair comparison above
         * `from`; e.g. greaterThan with from (7,2) keeps msgNum > 7, or msgNum = 7 with localNum >
         * 2.
         */
        private fun rangeUtil(
            threadId: String,
            from: Num?,
            maxMsgNum: Int?,
            compareLocalNum: (ColumnDeclaring<Int>, Int) -> BinaryExpression<Boolean>
        ): ColumnDeclaring<Boolean> {
            var range: ColumnDeclaring<Boolean> =
                ChatMessagesTable.threadGid.eq(threadId)
            if (maxMsgNum != null) {
                range = range.and(ChatMessagesTable.msgNum.lessEq(maxMsgNum))
            }
            if (from != null) {
                range = range.and(
                    ChatMessagesTable.msgNum.gt(from.msgNum).or(
                        ChatMessagesTable.msgNum.eq(from.msgNum).and(
                            compareLocalNum(ChatMessagesTable.localNum, from.localNum)
                        )
                    )
                )
            }
            return range
        }

        /**
         * Mirror of rangeUtil: floor at minMsgNum and a pair comparison below `from`, where
         * compareLocalNum only breaks ties on the same msgNum.
         */
        private fun rangeDown(
            threadId: String,
            from: Num?,
            minMsgNum: Int?,
            compareLocalNum: (ColumnDeclaring<Int>, Int) -> BinaryExpression<Boolean>
        ): ColumnDeclaring<Boolean> {
            var range: ColumnDeclaring<Boolean> = ChatMessagesTable.threadGid.eq(threadId)
            if (minMsgNum != null) {
                range = range.and(ChatMessagesTable.msgNum.greaterEq(minMsgNum))
            }
            if (from != null) {
                range = range.and(
                    ChatMessagesTable.msgNum.lt(from.msgNum).or(
                        ChatMessagesTable.msgNum.eq(from.msgNum).and(
                            compareLocalNum(ChatMessagesTable.localNum, from.localNum)
                        )
                    )
                )
            }
            return range
        }
    }

    /**
     * Lazily computed value that is recomputed after invalidate; the stored value may be null,
     * since T can be a nullable type.
     */
    private class Cache<T> {

        private var value: T? = null
        private val mutex = Mutex()
        /**
         * Starts true, so the first getValue always computes.
         */
        private val invalid = AtomicBoolean(true)

        @Suppress("UNCHECKED_CAST")
        suspend fun getValue(compute: () -> T): T {
            // compute runs while the mutex is held, so callers arriving during a load wait and
            // then read the stored result rather than loading again.
            mutex.withLock {
                // The flag is cleared before computing, so an invalidate that happens during
                // compute sets it again and the next call reloads.
                if (invalid.compareAndSet(true, false)) {
                    value = compute()
                }
                // The cast is needed because value is declared T?, while a computed value may
                // itself legitimately be null.
                return value as T
            }
        }

        fun invalidate() {
            // Not guarded by the mutex; it only sets the flag, and the reload happens on the next
            // getValue.
            invalid.set(true)
        }
    }
}
