package com.bellenor.db.schema.generated.tables

/**
 * Add extra functionality to this table in [UnsolvedChangesTable].
 */
object UnsolvedChangesTable : UnsolvedChangesBaseTable() {
    /**
     * Returns a new table instance with the given alias. This object itself has none.
     */
    fun aliased(alias: String): UnsolvedChangesBaseTable = UnsolvedChangesBaseTable(alias)
}
