/*
 * Declares the series_subgroups link table, which pairs a series gid with a subgroup gid; the
 * alias goes to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class SeriesSubgroupsBaseTable(
    alias: String? = null,
) : Table("series_subgroups", alias) {

    val id = long_("_id")
    val seriesGid = text("series_gid")
    val subgroupGid = text("subgroup_gid")
}
