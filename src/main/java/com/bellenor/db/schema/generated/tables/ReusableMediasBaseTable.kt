/*
 * Declares the columns of the reusable_medias table, optionally under an alias for queries. Each
 * row pairs local media data (key, URI, modification time, size, orientation) with remote data
 * (key, URL, size).
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * This is auto-generated! Do not modify!
 */
open class ReusableMediasBaseTable(alias: String? = null) : Table("reusable_medias", alias) {

    val id = long_("_id")

    val localKey = text("local_key")

    val localUri = text("local_uri")

    /**
     * The stored column is named date_modified, without the local_ prefix that the other local
     * columns use.
     */
    val localDateModified = long_("date_modified")

    val localWidth = int_("local_width")

    val localHeight = int_("local_height")

    val localOrientation = int_("local_orientation")

    val remoteKey = text("remote_key")

    val remoteUrl = text("remote_url")

    val remoteWidth = int_("remote_width")

    val remoteHeight = int_("remote_height")

}
