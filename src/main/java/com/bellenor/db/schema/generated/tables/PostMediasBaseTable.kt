/*
 * Describes post medias, stored in the table named post_pictures. Each row has a post gid, enum
 * media type and state, url, thumbnail url, upload id, width, height and order index.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.MediaState
import com.bellenor.db.schema.type.PostMediaType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * The class name differs from the SQL table it targets, which is post_pictures.
 */
open class PostMediasBaseTable(
    alias: String? = null,
) : Table("post_pictures", alias) {
    val id = long_("_id")
    val postGid = text("post_gid")
    val mediaType = column("media_type", EnumSqlType(PostMediaType::class.java))
    val url = text("url")
    val state = column("state", EnumSqlType(MediaState::class.java))
    val thumbnailUrl = text("thumbnail_url")
    /**
     * This column name is camel case, unlike the snake_case names here, so it must match the
     * schema exactly as written.
     */
    val uploadId = text("uploadId")
    val width = int_("width")
    val height = int_("height")
    val orderIndex = int_("order_index")
}
