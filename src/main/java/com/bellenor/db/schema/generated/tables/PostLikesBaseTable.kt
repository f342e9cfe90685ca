/*
 * Describes the post_likes table as typed columns: a long key, post and profile gid text, and an
 * int order index, under an optional alias.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class PostLikesBaseTable(
    alias: String? = null,
) : Table("post_likes", alias) {
    /**
     * The Kotlin name drops the leading underscore of the _id column.
     */
    val id = long_("_id")
    val postGid = text("post_gid")
    val profileGid = text("profile_gid")
    val orderIndex = int_("order_index")
}
