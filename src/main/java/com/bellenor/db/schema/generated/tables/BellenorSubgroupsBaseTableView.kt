/*
 * Column map for the subgroups view, read through BellenorSubgroupsTable.View or an aliased copy
 * built by its aliased function.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * Maps view_bellenor_subgroups: the three link columns, then the joined subgroup columns under the
 * "s_" prefix.
 */
open class BellenorSubgroupsBaseTableView constructor(
  alias: String? = null
) :
  Table("view_bellenor_subgroups", alias) {
    /**
     * _id, bellenor_gid and subgroup_gid carry the same names and types as in
     * BellenorSubgroupsBaseTable, so a rename there must be made here too.
     */
    val id: Column<Long> = long_("_id")

    val bellenorGid: Column<String> = text("bellenor_gid")

    val subgroupGid: Column<String> = text("subgroup_gid")

    /**
     * The prefix s_ joined to the base name _id gives the doubled underscore in s__id; keep that
     * form when renaming.
     */
    val sId: Column<Long> = long_("s__id")

    val sGid: Column<String> = text("s_gid")

    val sGroupGid: Column<String> = text("s_group_gid")

    val sName: Column<String> = text("s_name")

    val sColor: Column<Int> = int_("s_color")

    val sImageUrl: Column<String> = text("s_image_url")

    val sJoined: Column<Boolean> = boolean_("s_joined")
  }
