/*
 * Shared unaliased payment_products table. aliased() returns a copy under another name.
 */
package com.bellenor.db.schema.generated.tables

object PaymentProductsTable : PaymentProductsBaseTable() {
    fun aliased(alias: String): PaymentProductsBaseTable = PaymentProductsBaseTable(alias)
}
