/*
 * Holds the shared unaliased payment_accounts handle and builds aliased copies on request.
 */
package com.bellenor.db.schema.generated.tables

object PaymentAccountsTable : PaymentAccountsBaseTable() {
    fun aliased(alias: String): PaymentAccountsBaseTable = PaymentAccountsBaseTable(alias = alias)
}
