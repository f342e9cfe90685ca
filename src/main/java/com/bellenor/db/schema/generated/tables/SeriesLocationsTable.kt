/*
 * A singleton for series_locations, with aliased() returning new aliased instances.
 */
package com.bellenor.db.schema.generated.tables

object SeriesLocationsTable : SeriesLocationsBaseTable() {

    fun aliased(alias: String) = SeriesLocationsBaseTable(alias = alias)
}
