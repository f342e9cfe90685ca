/*
 * Columns of payment_products, one row per product belonging to a payment: its name, quantity
 * limit, price, total and position.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class PaymentProductsBaseTable(
    alias: String? = null,
) : Table("payment_products", alias) {

    val id = long_("_id")
    val gid = text("gid")
    val paymentGid = text("payment_gid")
    val name = text("name")
    val maxQuantity = int_("max_quantity")
    val price = long_("price")
    val total = long_("total")
    /**
     * order_index holds each product's position within its payment.
     */
    val orderIndex = int_("order_index")
    /**
     * Rows carry a deleted flag, so readers must filter on it.
     */
    val deleted = boolean_("deleted")
}
