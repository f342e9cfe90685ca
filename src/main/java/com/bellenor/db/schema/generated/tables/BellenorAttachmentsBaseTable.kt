/*
 * Declares the typed columns of the bellenor_attachments table as properties, built through
 * Table's long_, text and int_ helpers, so that queries name columns through properties rather
 * than raw strings.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.MediaState
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.attachment.AttachmentType

/**
 * Columns of the bellenor_attachments table; alias stays null for the shared BellenorAttachmentsTable
 * instance.
 */
open class BellenorAttachmentsBaseTable(alias: String? = null) : Table("bellenor_attachments", alias) {

    /**
     * Property id maps to the column named _id. Every other property is the camel-case form of its
     * column name.
     */
    val id: Column<Long> = long_("_id")
    val bellenorGid: Column<String> = text("bellenor_gid")
    val gid: Column<String> = text("gid")
    val title: Column<String> = text("title")
    /**
     * EnumSqlType takes the enum's Class, so media_type converts to AttachmentType constants and
     * media_state converts to MediaState.
     */
    val mediaType: Column<AttachmentType> = column("media_type", EnumSqlType(AttachmentType::class.java))
    val mimeType: Column<String> = text("mime_type")
    val mediaUrl: Column<String> = text("media_url")
    val mediaThumbnail: Column<String> = text("media_thumbnail")
    val mediaState: Column<MediaState> = column("media_state", EnumSqlType(MediaState::class.java))
    val timestamp: Column<Long> = long_("timestamp")
    val orderIndex: Column<Int> = int_("order_index")
}
