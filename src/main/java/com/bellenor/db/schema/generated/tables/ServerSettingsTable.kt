package com.bellenor.db.schema.generated.tables

/** Shared, unaliased instance of the {@code server_settings} table. */
public object ServerSettingsTable : ServerSettingsBaseTable() {
    /**
     * Each call builds a new instance bound to this alias; the shared object stays unaliased.
     */
    fun aliased(alias: String): ServerSettingsBaseTable = ServerSettingsBaseTable(alias)
}
