/*
 * A singleton for the unaliased table, plus a factory for aliased instances.
 */
package com.bellenor.db.schema.generated.tables

object BellenorBehalfOfsTable : BellenorBehalfOfsBaseTable() {

    /**
     * Returns a new base-table instance carrying the alias, separate from this singleton.
     */
    fun aliased(alias: String) = BellenorBehalfOfsBaseTable(alias = alias)
}
