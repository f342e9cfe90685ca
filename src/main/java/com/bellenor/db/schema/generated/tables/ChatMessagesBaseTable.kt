/*
 * Declares the typed columns of the chat_messages table for the ktsql query layer. A non-null
 * alias is passed to Table so that the same schema can be referenced under another name in a
 * query. Each property binds a Kotlin type to a SQL column name.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ChatMessageSource
import com.bellenor.db.schema.type.ChatMessageStatus
import com.bellenor.db.schema.type.ChatMessageType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * AUTOMATIC GENERATED CODE - DO NOT MODIFY
 *
 * Table schema for chat_messages.
 */
open class ChatMessagesBaseTable(alias: String? = null) : Table("chat_messages", alias) {
    /**
     * The Kotlin name id maps to the column "_id".
     */
    val id: Column<Long> = long_("_id")

    val threadGid: Column<String> = text("thread_gid")

    val msgNum: Column<Int> = int_("msg_num")

    val localNum: Column<Int> = int_("local_num")

    val localId: Column<String> = text("local_id")

    val timestamp: Column<Long> = long_("timestamp")

    /**
     * Type, source and status are stored through EnumSqlType, which is built from each enum's
     * class.
     */
    val type: Column<ChatMessageType> = column("type", EnumSqlType(ChatMessageType::class.java))

    val source: Column<ChatMessageSource> = column("source", EnumSqlType(ChatMessageSource::class.java))

    val status: Column<ChatMessageStatus> = column("status", EnumSqlType(ChatMessageStatus::class.java))

    val userGid: Column<String> = text("user_gid")

    val userImage: Column<String> = text("user_image")

    /**
     * The Kotlin name text maps to the column "txt". Inside this class the name shadows the
     * imported text() builder, but the builder is called in this same initializer.
     */
    val text: Column<String> = text("txt")

    /**
     * The data, mentions and reactions columns hold raw bytes, and their format is not defined by
     * this schema.
     */
    val data: Column<ByteArray> = bytes("data")

    val backupFile: Column<String> = text("backup_file")

    val mentions: Column<ByteArray> = bytes("mentions")

    val reactions: Column<ByteArray> = bytes("reactions")
}
