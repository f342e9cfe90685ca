/*
 * Columns of payment_behalf_ofs, which pairs a payment gid with a membership gid.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class PaymentBehalfOfsBaseTable(
    alias: String? = null,
) : Table("payment_behalf_ofs", alias) {

    val id = long_("_id")
    val paymentGid = text("payment_gid")
    /**
     * The property is membershipGid, but the SQL column is member_gid.
     */
    val membershipGid = text("member_gid")
}
