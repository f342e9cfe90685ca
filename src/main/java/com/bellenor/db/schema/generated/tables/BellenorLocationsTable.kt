/*
 * Singleton for bellenor_locations; aliased returns a fresh instance bound to the given alias.
 */
package com.bellenor.db.schema.generated.tables

object BellenorLocationsTable : BellenorLocationsBaseTable() {

    fun aliased(alias: String): BellenorLocationsBaseTable {
        return BellenorLocationsBaseTable(alias)
    }
}
