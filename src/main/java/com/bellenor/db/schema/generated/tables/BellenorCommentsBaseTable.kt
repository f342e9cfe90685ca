/*
 * Maps each column of the bellenor_comments table to a typed property through the ktsql helpers,
 * and forwards the optional alias to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorCommentsBaseTable(
    alias: String? = null,
) : Table("bellenor_comments", alias) {

    val id = long_("_id")
    val bellenorGid = text("bellenor_gid")
    val gid = text("gid")
    val parentGid = text("parent_gid")
    val fromProfileGid = text("from_profile_gid")
    /**
     * The Kotlin property text maps to the SQL column "txt", and it is the only column here with
     * its type written out.
     */
    val text: Column<String> = text("txt")
    val imageUrl = text("image_url")
    /**
     * Image width and height are int columns, while timestamp is a long column.
     */
    val imageWidth = int_("image_width")
    val imageHeight = int_("image_height")
    val timestamp = long_("timestamp")
    val edited = boolean_("edited")
    /**
     * Mentions and reactions are both plain text columns.
     */
    val mentions = text("mentions")
    val reactions = text("reactions")
}
