package com.bellenor.db.schema.generated.tables

/** Shared, unaliased instance of the {@code payout_accounts} table. */
public object PayoutAccountsTable : PayoutAccountsBaseTable() {
    /**
     * Each call builds a new instance bound to this alias; the shared object stays unaliased.
     */
    fun aliased(alias: String): PayoutAccountsBaseTable = PayoutAccountsBaseTable(alias)
}
