package com.bellenor.db.schema.generated.tables

/** Shared, unaliased instance of the {@code servers} table. */
public object ServersTable : ServersBaseTable() {
    /**
     * Aliases the servers table only; use View.aliased for the view.
     */
    fun aliased(alias: String): ServersBaseTable = ServersBaseTable(alias)

    /** Shared, unaliased instance of the {@code view_servers} view. */
    public object View : ServersBaseTableView() {
        // Returns a view instance, not a ServersBaseTable.
        fun aliased(alias: String): ServersBaseTableView = ServersBaseTableView(alias)
    }
}
