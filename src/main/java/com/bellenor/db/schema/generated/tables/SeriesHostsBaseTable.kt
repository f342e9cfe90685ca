/*
 * Declares the series_hosts link table, which pairs a series gid with a profile gid; the alias
 * goes to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class SeriesHostsBaseTable(
    alias: String? = null,
) : Table("series_hosts", alias) {

    val id = long_("_id")
    val seriesGid = text("series_gid")
    val profileGid = text("profile_gid")
}
