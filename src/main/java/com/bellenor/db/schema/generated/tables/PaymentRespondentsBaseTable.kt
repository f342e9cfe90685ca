/*
 * Columns of payment_respondents, one row per member answering a payment. The response type is
 * stored as a PaymentResponseType enum through EnumSqlType, alongside an ordering index and the
 * amount paid.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.PaymentResponseType
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class PaymentRespondentsBaseTable(
    alias: String? = null,
) : Table("payment_respondents", alias) {

    val id = long_("_id")
    val paymentGid = text("payment_gid")
    /**
     * The property is membershipGid, but the SQL column is member_gid, as in payment_behalf_ofs.
     */
    val membershipGid = text("member_gid")
    val responseType = column("response_type", EnumSqlType(PaymentResponseType::class.java))
    val orderIndex = int_("order_index")
    val totalPaid = long_("total_paid")
    /**
     * The summary is stored as raw bytes, so its layout is set by whatever code writes it.
     */
    val summary = bytes("summary")
}
