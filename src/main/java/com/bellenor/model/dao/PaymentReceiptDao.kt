/*
 * Gives payment_receipts rows, keyed by gid, the inherited single-key DAO operations and adds no
 * members.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PaymentReceipt
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "payment_receipts")
class PaymentReceiptDao : BaseSingleKeyDao<PaymentReceipt>(
        PaymentReceipt::class.java, Tables.PaymentReceipts::class.java)
