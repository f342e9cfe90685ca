/*
 * A singleton for series_subgroups, with a nested View singleton; both offer aliased() factories.
 */
package com.bellenor.db.schema.generated.tables

object SeriesSubgroupsTable : SeriesSubgroupsBaseTable() {

    object View : SeriesSubgroupsBaseTableView() {

        fun aliased(alias: String) = SeriesSubgroupsBaseTableView(alias = alias)
    }

    fun aliased(alias: String) = SeriesSubgroupsBaseTable(alias = alias)
}
