/*
 * Declares the bellenor_subgroups table, pairing a bellenor gid with a subgroup gid beside a long
 * _id column; the alias passes straight through to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorSubgroupsBaseTable constructor(
  alias: String? = null
) :
  Table("bellenor_subgroups", alias) {
    val id: Column<Long> = long_("_id")

    val bellenorGid: Column<String> = text("bellenor_gid")

    val subgroupGid: Column<String> = text("subgroup_gid")
  }
