/*
 * Describes post_subgroups, which pairs a post gid with a subgroup gid under a long key and an
 * optional alias.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class PostSubgroupsBaseTable(
    alias: String? = null,
) : Table("post_subgroups", alias) {
    val id = long_("_id")
    val postGid = text("post_gid")
    val subgroupGid = text("subgroup_gid")
}
