/*
 * Provides one shared unaliased activities table and builds a new aliased table on each aliased
 * call.
 */
package com.bellenor.db.schema.generated.tables

object ActivitiesTable : ActivitiesBaseTable() {
    fun aliased(alias: String): ActivitiesBaseTable = ActivitiesBaseTable(alias)
}
