/*
 * Singleton for bellenor_payment_receipts; aliased makes a separate instance under the given
 * alias.
 */
package com.bellenor.db.schema.generated.tables

object BellenorPaymentReceiptsTable : BellenorPaymentReceiptsBaseTable() {

    fun aliased(alias: String): BellenorPaymentReceiptsBaseTable {
        return BellenorPaymentReceiptsBaseTable(alias)
    }
}
