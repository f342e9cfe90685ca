/*
 * Singleton reusable_locations table; aliased builds a fresh instance on each call.
 */
package com.bellenor.db.schema.generated.tables

object ReusableLocationsTable : ReusableLocationsBaseTable() {
    fun aliased(alias: String): ReusableLocationsBaseTable {
        return ReusableLocationsBaseTable(alias)
    }
}
