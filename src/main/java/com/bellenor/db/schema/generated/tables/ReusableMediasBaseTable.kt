package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int
import com.bellenor.ktsql.schema.long
import com.bellenor.ktsql.schema.text

/**
 * This is auto-generated! Do not modify!
 */
open class ReusableMediasBaseTable(alias: String? = null) : Table("reusable_medias", alias) {

    val id = long("_id")

    val localKey = text("local_key")

    val localUri = text("local_uri")

    /**
     * The column is "date_modified" without the local_ prefix that the property and the other
     * local columns use.
     */
    val localDateModified = long("date_modified")

    val localWidth = int("local_width")

    val localHeight = int("local_height")

    val localOrientation = int("local_orientation")

    val remoteKey = text("remote_key")

    val remoteUrl = text("remote_url")

    val remoteWidth = int("remote_width")

    val remoteHeight = int("remote_height")

}
