/*
 * Gives single-key access to club payment rows, where the gid column alone identifies each row in
 * the club_payments table.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.ClubPayment
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "club_payments")
class ClubPaymentDao : BaseSingleKeyDao<ClubPayment?>(
    ClubPayment::class.java, Tables.ClubPayments::class.java
)
