/*
 * Shared unaliased club_payments table. aliased() builds a separately named instance with the same
 * columns.
 */
package com.bellenor.db.schema.generated.tables

object ClubPaymentsTable : ClubPaymentsBaseTable() {
    fun aliased(alias: String): ClubPaymentsBaseTable = ClubPaymentsBaseTable(alias)
}
