/*
 * Declares the columns of the group_favorites table: a long _id, group and subgroup text
 * identifiers and a long timestamp, with an optional alias passed to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class GroupFavoritesBaseTable(alias: String? = null) : Table("group_favorites", alias) {
    val id: Column<Long> = long_("_id")

    val groupGid: Column<String> = text("group_gid")

    val subgroupGid: Column<String> = text("subgroup_gid")

    val timestamp: Column<Long> = long_("timestamp")
}
