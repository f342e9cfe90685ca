/*
 * Gives single-key access to payment product rows, where the gid column alone identifies each row
 * of the payment_products table.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PaymentProduct
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "payment_products")
class PaymentProductDao : BaseSingleKeyDao<PaymentProduct?>(
    PaymentProduct::class.java, Tables.PaymentProducts::class.java
)
