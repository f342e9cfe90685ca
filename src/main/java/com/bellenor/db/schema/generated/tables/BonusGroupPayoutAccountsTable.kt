/*
 * Unaliased bonus_group_payout_accounts table instance; aliased() returns a new instance under the
 * given alias.
 */
package com.bellenor.db.schema.generated.tables

public object BonusGroupPayoutAccountsTable : BonusGroupPayoutAccountsBaseTable() {
    public fun aliased(alias: String): BonusGroupPayoutAccountsBaseTable =
            BonusGroupPayoutAccountsBaseTable(alias = alias)
}
