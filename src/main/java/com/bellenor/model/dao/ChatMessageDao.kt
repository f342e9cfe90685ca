/*
 * Gives keyed access to chat messages by the three-part key of thread gid, message number and
 * local number, each wrapper building a ChatMessage.Keys and reducing the base result to a Boolean
 * or entity. allocateSendingNum asks ChatPagingBoundDao for the thread's primary bound and then
 * queries this table for the next free local number under that bound's message number. Pending
 * in-memory edits live in a shared ChatMessageMemoryChanges instance that the base class applies
 * and clears through the two overrides.
 */
package com.bellenor.model.dao

import android.content.ContentValues
import com.bellenor.db.schema.Tables
import com.bellenor.db.schema.generated.tables.ChatMessagesTable
import com.bellenor.ktsql.dsl.and
import com.bellenor.ktsql.dsl.desc
import com.bellenor.ktsql.dsl.eq
import com.bellenor.ktsql.dsl.limit
import com.bellenor.ktsql.dsl.orderBy
import com.bellenor.ktsql.dsl.select
import com.bellenor.ktsql.dsl.where
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.ChatMessage
import com.bellenor.model.memory.ChatMessageMemoryChanges
import com.bellenor.model.orm.BaseMultiKeyDao
import com.bellenor.annotation.orm.AssertKeyColumns
import kotlin.jvm.JvmField
import kotlin.math.max

@AssertKeyColumns(table = "chat_messages", keys = [
    "thread_gid",
    "msg_num",
    "local_num"
])
/**
 * The annotation lists the key columns that the key-based wrappers below rely on.
 */
class ChatMessageDao
    : BaseMultiKeyDao<ChatMessage>(ChatMessage::class.java, Tables.ChatMessages::class.java) {

    // Held from getInstance, so every instance of this class works on the same change set.
    @JvmField
    val memoryChanges: ChatMessageMemoryChanges = ChatMessageMemoryChanges.getInstance()

    fun delete(threadGid: String, msgNum: Int, localNum: Int): Boolean {
        // True only when at least one row was removed.
        return delete(ChatMessage.Keys(threadGid, msgNum, localNum)) > 0
    }

    fun get(threadGid: String, msgNum: Int, localNum: Int): ChatMessage? {
        return get(ChatMessage.Keys(threadGid, msgNum, localNum), 0)
    }

    fun testExistence(threadGid: String, msgNum: Int, localNum: Int): Boolean {
        // An id of zero or below is treated as not stored.
        return findExistedId(ChatMessage.Keys(threadGid, msgNum, localNum)) > 0
    }

    fun update(threadGid: String, msgNum: Int, localNum: Int, values: ContentValues?): Boolean {
        // True only when at least one row changed.
        return update(ChatMessage.Keys(threadGid, msgNum, localNum), values) > 0
    }

    // Next local number after the highest one stored under the primary bound's max message number
    fun allocateSendingNum(threadGid: String): ChatMessage.Num {
        val dao = DaoManager.getChatPagingBoundDao()
        val latestBound = dao.getPrimaryBound(threadGid)
        // With no primary bound the message number falls back to 0.
        val msgNum: Int = latestBound?.maxMsgNum ?: 0
        // Selects the single highest local number under that message number, or null when there
        // are none.
        val localNum: Int = CoreDatabase
            .from(ChatMessagesTable)
            .select(ChatMessagesTable.localNum)
            .where(
                (ChatMessagesTable.threadGid eq threadGid) and
                    (ChatMessagesTable.msgNum eq msgNum)
            )
            .orderBy(ChatMessagesTable.localNum.desc())
            .limit(1)
            .execute { if (it.moveToNext()) it.row.getInt(0) else null }
            ?: 0
        // For example, max message 40 with highest local number 3 gives Num(40, 4); with no rows
        // the result is Num(40, 1), and max keeps the local number at 1 or more.
        return ChatMessage.Num(msgNum, max(1, localNum + 1))
    }

    // A null entity returns false without touching the memory changes.
    override fun applyMemoryChanges(entity: ChatMessage?): Boolean {
        return entity != null && memoryChanges.apply(entity)
    }

    override fun clearMemoryChanges() {
        memoryChanges.clear()
    }

}
