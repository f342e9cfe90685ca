/*
 * Unaliased singleton for payment_receipts. aliased() returns a fresh PaymentReceiptsBaseTable
 * under the given alias.
 */
package com.bellenor.db.schema.generated.tables

object PaymentReceiptsTable : PaymentReceiptsBaseTable() {
    fun aliased(alias: String) = PaymentReceiptsBaseTable(alias)
}
