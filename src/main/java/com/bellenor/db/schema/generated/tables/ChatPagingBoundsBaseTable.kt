/*
 * Declares the columns of chat_paging_bounds. Each row ties a thread gid to a minimum and maximum
 * message number. An optional alias is forwarded to Table for use in queries.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * AUTOMATIC GENERATED CODE - DO NOT MODIFY
 *
 * Table schema for chat_paging_bounds.
 */
open class ChatPagingBoundsBaseTable(alias: String? = null) : Table("chat_paging_bounds", alias) {
    val id: Column<Long> = long_("_id")

    val threadGid: Column<String> = text("thread_gid")

    val minMsgNum: Column<Int> = int_("min_msg_num")

    val maxMsgNum: Column<Int> = int_("max_msg_num")

    /**
     * The Kotlin name primary maps to the column "is_primary".
     */
    val primary: Column<Boolean> = boolean_("is_primary")
}
