/*
 * Shared unaliased initiated_payments table. aliased() returns a copy under another name.
 */
package com.bellenor.db.schema.generated.tables

object InitiatedPaymentsTable : InitiatedPaymentsBaseTable() {
    fun aliased(alias: String): InitiatedPaymentsBaseTable = InitiatedPaymentsBaseTable(alias)
}
