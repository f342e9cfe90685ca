/*
 * Declares typed columns for the post_attachments table, mapping each Kotlin property to a SQL
 * column through the text, long_, int_ or column helpers.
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

open class PostAttachmentsBaseTable(alias: String? = null) :
    Table("post_attachments", alias) {

  val id: Column<Long> = long_("_id")
  val postGid: Column<String> = text("post_gid")
  val gid: Column<String> = text("gid")
  val title: Column<String> = text("title")
  /**
   * Both mediaType and mediaState are enum columns, each converted by an EnumSqlType built from
   * its class, AttachmentType and MediaState respectively.
   */
  val mediaType: Column<AttachmentType> = column("media_type", EnumSqlType(AttachmentType::class.java))
  val mimeType: Column<String> = text("mime_type")
  val mediaUrl: Column<String> = text("media_url")
  val mediaThumbnail: Column<String> = text("media_thumbnail")
  val mediaState: Column<MediaState> = column("media_state", EnumSqlType(MediaState::class.java))
  val timestamp: Column<Long> = long_("timestamp")
  /**
   * Stored as an int, unlike the long id and timestamp columns.
   */
  val orderIndex: Column<Int> = int_("order_index")
}
