/*
 * Stores per-thread paging bounds, the message-number ranges kept for a chat, and keeps them
 * merged. Every write goes through mergeBoundInternal, which reads all of a thread's bounds,
 * merges them with the new one via mergePagingBounds, deletes the thread's rows and reinserts the
 * result. The public entry points join the caller's transaction or open one, so that
 * read-delete-insert sequence is applied as a unit.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.generated.tables.ChatPagingBoundsTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.eq
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.ChatPagingBound
import com.bellenor.model.entities.copy
import com.bellenor.model.entities.mergePagingBounds
import com.bellenor.model.orm.BaseDao

class ChatPagingBoundDao
    : BaseDao<ChatPagingBound>(ChatPagingBound::class.java, Tables.ChatPagingBounds::class.java) {

    // Returns true when the bound was extended and false when no change was made.
    fun extendPrimaryBound(threadGid: String, msgNum: Int): Boolean {
        return if (CoreDatabase.inTransaction()) {
            extendPrimaryBoundInternal(threadGid, msgNum)
        } else {
            CoreDatabase.transaction { extendPrimaryBoundInternal(threadGid, msgNum) }
        }
    }

    private fun extendPrimaryBoundInternal(threadGid: String, msgNum: Int): Boolean {
        val bound = getPrimaryBound(threadGid)
        // Extends only when msgNum is exactly one past the primary bound's max: with max 40,
        // msgNum 41 sets it to 41 and returns true, while 42 or a missing primary bound returns
        // false and writes nothing.
        return if (bound != null && bound.maxMsgNum == msgNum - 1) {
            if (bound.maxMsgNum == msgNum - 1) {
                val newBound = bound.copy(maxMsgNum = msgNum)
                mergeBoundInternal(newBound)
            }
            true
        } else {
            false
        }
    }

    fun getBounds(threadGid: String): List<ChatPagingBound> {
        // Ordered by highest max message number first.
        return query()
            .where(ChatPagingBoundsTable.threadGid eq threadGid)
            .order("max_msg_num DESC")
            .executeAsList()
    }

    fun getPrimaryBound(threadGid: String): ChatPagingBound? {
        // Filters on the primary flag; if several rows match, the ordering puts the one with the
        // highest max first.
        return query()
            .where(
                (ChatPagingBoundsTable.threadGid eq threadGid) and
                    ChatPagingBoundsTable.primary
            )
            .order("max_msg_num DESC")
            .executeAsOne()
    }

    fun clearBounds(threadGid: String) {
        // Removes every bound of the thread, primary or not.
        delete("thread_gid=?", arrayOf(threadGid))
    }

    fun insertBound(bound: ChatPagingBound) {
        create(bound)
    }

    // Creates one row per bound; it opens no transaction of its own.
    fun insertBounds(bounds: List<ChatPagingBound>) {
        for (bound in bounds) {
            create(bound)
        }
    }

    fun mergeBound(bound: ChatPagingBound) {
        if (CoreDatabase.inTransaction()) {
            mergeBoundInternal(bound)
        } else {
            CoreDatabase.transaction { mergeBoundInternal(bound) }
        }
    }

    private fun mergeBoundInternal(bound: ChatPagingBound) {
        // Throws if the bound has no thread gid.
        val threadGid = bound.threadGid!!
        val srcBounds = getBounds(threadGid)
        val newBounds = mergePagingBounds(srcBounds + bound)
        // The clear and reinsert must run inside the transaction opened by the callers, or a
        // failure between them would leave the thread with no bounds.
        clearBounds(threadGid)
        insertBounds(newBounds)
    }

}
