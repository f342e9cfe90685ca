/*
 * Shared unaliased bonus_group_balances table; aliased() builds a separately named instance.
 */
package com.bellenor.db.schema.generated.tables

public object BonusGroupBalancesTable : BonusGroupBalancesBaseTable() {
    public fun aliased(alias: String): BonusGroupBalancesBaseTable =
            BonusGroupBalancesBaseTable(alias = alias)
}
