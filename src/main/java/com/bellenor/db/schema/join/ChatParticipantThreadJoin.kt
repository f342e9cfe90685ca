/*
 * Gives the main table the alias "p" and the chat_threads table the alias "t", and inner-joins
 * them where the main table's thread_gid equals the thread's gid. Each read of builder creates a
 * new builder.
 */
package com.bellenor.db.schema.join

import com.bellenor.db.schema.SQLJoin
import com.bellenor.db.schema.TableOrView

@Deprecated("It's too complicated to use, change to use generated table or view classes instead")
class ChatParticipantThreadJoin : SQLJoin.AliasSpace {

    val p: String
        get() = "p"

    val t: String
        get() = "t"

    override val mainTableAlias: String
        get() = p

    override val builder: SQLJoin.Builder
        get() = SQLJoin.Builder { sqlJoin ->
            val mainTable: TableOrView = sqlJoin.mainTable
            val threadTable: TableOrView = sqlJoin.table("chat_threads", this@ChatParticipantThreadJoin.t)
            val it = mainTable.column("thread_gid") + "=" + threadTable.column("gid")
            sqlJoin.innerJoin(threadTable, it)
        }

    fun p(): String {
        return p
    }

    fun t(): String {
        return t
    }

    /**
     * Adds the alias and a dot in front of the column name, so p("gid") gives "p.gid". The column
     * name is not checked or quoted.
     */
    fun p(column: String) = "$p.$column"

    fun t(column: String) = "$t.$column"
}
