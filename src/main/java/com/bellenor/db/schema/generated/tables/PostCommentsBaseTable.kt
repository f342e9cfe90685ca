/*
 * Declares typed columns for the post_comments table, including the image size and the edited
 * flag, with each property bound to its SQL name.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class PostCommentsBaseTable(alias: String? = null) :
    Table("post_comments", alias) {

  val id: Column<Long> = long_("_id")
  val postGid: Column<String> = text("post_gid")
  val gid: Column<String> = text("gid")
  val parentGid: Column<String> = text("parent_gid")
  val fromProfileGid: Column<String> = text("from_profile_gid")
  /**
   * As in the poll options table, the property text maps to the column txt.
   */
  val text: Column<String> = text("txt")
  val imageUrl: Column<String> = text("image_url")
  val imageWidth: Column<Int> = int_("image_width")
  val imageHeight: Column<Int> = int_("image_height")
  val timestamp: Column<Long> = long_("timestamp")
  val edited: Column<Boolean> = boolean_("edited")
  /**
   * Both mentions and reactions are read as plain text; nothing here parses their contents.
   */
  val mentions: Column<String> = text("mentions")
  val reactions: Column<String> = text("reactions")
}
