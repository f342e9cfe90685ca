/*
 * Declares the columns of chat_threads, covering identity, type, ordering timestamp, read counters
 * and several boolean flags. An optional alias is forwarded to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ChatThreadType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * AUTOMATIC GENERATED CODE - DO NOT MODIFY
 *
 * Table schema for chat_threads.
 */
open class ChatThreadsBaseTable(alias: String? = null) : Table("chat_threads", alias) {
    val id: Column<Long> = long_("_id")

    val gid: Column<String> = text("gid")

    val groupGid: Column<String> = text("group_gid")

    val name: Column<String> = text("name")

    /**
     * The thread type is stored through EnumSqlType built from the ChatThreadType class.
     */
    val type: Column<ChatThreadType> = column("type", EnumSqlType(ChatThreadType::class.java))

    val newestTimestamp: Column<Long> = long_("newest_timestamp")

    val muted: Column<Boolean> = boolean_("muted")

    /**
     * The readMsgNum and lastMsgNum columns are both integer message numbers, and
     * readMsgNumReported is a separate boolean flag.
     */
    val readMsgNum: Column<Int> = int_("read_msg_num")

    val lastMsgNum: Column<Int> = int_("last_msg_num")

    val readMsgNumReported: Column<Boolean> = boolean_("read_msg_num_reported")

    val archived: Column<Boolean> = boolean_("archived")

    val selfAccess: Column<Boolean> = boolean_("self_access")

    val guardianAccess: Column<Boolean> = boolean_("guardian_access")
}
