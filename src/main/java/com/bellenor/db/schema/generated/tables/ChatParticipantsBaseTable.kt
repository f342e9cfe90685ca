/*
 * Declares the columns of chat_participants: a row id, a thread gid, a profile gid and a former
 * flag. An optional alias is forwarded to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * AUTOMATIC GENERATED CODE - DO NOT MODIFY
 *
 * Table schema for chat_participants.
 */
open class ChatParticipantsBaseTable(alias: String? = null) : Table("chat_participants", alias) {
    val id: Column<Long> = long_("_id")

    val threadGid: Column<String> = text("thread_gid")

    val profileGid: Column<String> = text("profile_gid")

    val former: Column<Boolean> = boolean_("former")
}
