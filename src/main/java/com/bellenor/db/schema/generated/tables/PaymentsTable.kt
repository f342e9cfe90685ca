/*
 * The shared unaliased payments table; aliased returns a new instance typed as the base class.
 */
package com.bellenor.db.schema.generated.tables

object PaymentsTable : PaymentsBaseTable() {
  fun aliased(alias: String): PaymentsBaseTable = PaymentsBaseTable(alias)
}
