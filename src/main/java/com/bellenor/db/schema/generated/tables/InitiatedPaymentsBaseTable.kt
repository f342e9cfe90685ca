/*
 * Columns of initiated_payments, which ties a post gid and a respondent gid to a payment id stored
 * in the upper-case PAYMENT_ID column.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class InitiatedPaymentsBaseTable(
    alias: String? = null,
) : Table("initiated_payments", alias) {

    val id = long_("_id")
    val postGid = text("post_gid")
    val respondentGid = text("respondent_gid")
    val paymentId = text("PAYMENT_ID")
}
