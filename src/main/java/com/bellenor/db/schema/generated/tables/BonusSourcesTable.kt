/*
 * Unaliased bonus_sources table; aliased() builds another instance under a given name.
 */
package com.bellenor.db.schema.generated.tables

public object BonusSourcesTable : BonusSourcesBaseTable() {
    public fun aliased(alias: String): BonusSourcesBaseTable =
            BonusSourcesBaseTable(alias = alias)
}
