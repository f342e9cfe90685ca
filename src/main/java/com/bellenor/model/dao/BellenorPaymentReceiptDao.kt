package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorPaymentReceipt
import com.bellenor.model.orm.BaseDao

/**
 * Key check covers the receipt's own gid plus its owning bellenor_gid.
 */
@AssertKeyColumns(keys = ["gid", "bellenor_gid"], table = "bellenor_payment_receipts")
class BellenorPaymentReceiptDao : BaseDao<BellenorPaymentReceipt>(BellenorPaymentReceipt::class.java, Tables.BellenorPaymentReceipts::class.java)
