/*
 * Shared entry points for the hosts table and its view; each aliased call builds a new instance
 * under the given alias instead of returning the singleton.
 */
package com.bellenor.db.schema.generated.tables

object BellenorHostsTable : BellenorHostsBaseTable() {

    fun aliased(alias: String): BellenorHostsBaseTable {
        return BellenorHostsBaseTable(alias)
    }

    object View : BellenorHostsBaseTableView() {

        fun aliased(alias: String): BellenorHostsBaseTableView {
            return BellenorHostsBaseTableView(alias)
        }
    }
}
