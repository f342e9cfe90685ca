/*
 * A singleton of SeriesBaseTable, where aliased() builds a new SeriesBaseTable for the given
 * alias.
 */
package com.bellenor.db.schema.generated.tables

object SeriesTable : SeriesBaseTable() {

    fun aliased(alias: String) = SeriesBaseTable(alias = alias)
}
