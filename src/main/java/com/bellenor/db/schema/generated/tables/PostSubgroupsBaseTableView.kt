/*
 * Describes view_post_subgroups. It has the three post_subgroups columns, then subgroup columns
 * prefixed s_, which becomes a leading s in the Kotlin names.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

@Suppress("unused")
open class PostSubgroupsBaseTableView(
    alias: String? = null,
) : Table("view_post_subgroups", alias) {
    val id = long_("_id")
    val postGid = text("post_gid")
    val subgroupGid = text("subgroup_gid")

    /**
     * The column name s__id is the s_ prefix joined to the _id key name.
     */
    val sId = long_("s__id")
    val sGid = text("s_gid")
    val sGroupGid = text("s_group_gid")
    val sName = text("s_name")
    /**
     * The colour is stored as an int column.
     */
    val sColor = int_("s_color")
    val sImageUrl = text("s_image_url")
    val sJoined = boolean_("s_joined")
}
