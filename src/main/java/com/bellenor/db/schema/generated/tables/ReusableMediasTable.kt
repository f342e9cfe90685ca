package com.bellenor.db.schema.generated.tables

/**
 * This is auto-generated! Do not modify!
 */
object ReusableMediasTable : ReusableMediasBaseTable() {

    /**
     * Returns a new aliased instance, so this shared object itself never gets an alias.
     */
    fun aliased(alias: String) = ReusableMediasBaseTable(alias)

}
