/*
 * Shared unaliased payment_behalf_ofs table. aliased() returns a copy under another name.
 */
package com.bellenor.db.schema.generated.tables

object PaymentBehalfOfsTable : PaymentBehalfOfsBaseTable() {
    fun aliased(alias: String): PaymentBehalfOfsBaseTable = PaymentBehalfOfsBaseTable(alias)
}
