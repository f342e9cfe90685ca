/*
 * Declares the columns of chat_read_status: for each thread gid and profile gid, the message
 * number stored in read_num. An optional alias is forwarded to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * AUTOMATIC GENERATED CODE - DO NOT MODIFY
 *
 * Table schema for chat_read_status.
 */
open class ChatReadStatusBaseTable(alias: String? = null) : Table("chat_read_status", alias) {
    val id: Column<Long> = long_("_id")

    val threadGid: Column<String> = text("thread_gid")

    val profileGid: Column<String> = text("profile_gid")

    val readNum: Column<Int> = int_("read_num")
}
