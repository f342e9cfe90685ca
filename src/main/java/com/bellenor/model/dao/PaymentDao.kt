/*
 * Provides single-key access to the payments table, finding and writing rows by their gid column
 * alone.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.Payment
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "payments")
class PaymentDao : BaseSingleKeyDao<Payment?>(
    Payment::class.java,
    Tables.Payments::class.java
)
