/*
 * A singleton for series_hosts, with a nested singleton for its view; each has its own aliased()
 * factory.
 */
package com.bellenor.db.schema.generated.tables

object SeriesHostsTable : SeriesHostsBaseTable() {

    /**
     * The view object is nested here, so callers reach it as SeriesHostsTable.View.
     */
    object View : SeriesHostsBaseTableView() {

        fun aliased(alias: String) = SeriesHostsBaseTableView(alias = alias)
    }

    fun aliased(alias: String) = SeriesHostsBaseTable(alias = alias)
}
