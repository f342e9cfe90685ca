/*
 * Declares the payment_receipts table. Most fields are text, such as names, emails, phone numbers,
 * gids, currency and status. Amounts and the timestamp are long, the instalment counters are int,
 * and the items are stored as raw bytes. Column types are inferred from the long_, text, int_ and
 * bytes helpers and are not written out.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.ktsql.schema.Table

open class PaymentReceiptsBaseTable(alias: String? = null) : Table("payment_receipts", alias) {
    val id = long_("_id")
    val gid = text("gid")
    val simpleId = text("simple_id")
    val payoutProvider = text("payout_provider")
    val currency = text("currency")
    val status = text("status")
    val statement = text("statement")
    val name = text("name")
    val groupName = text("group_name")
    val payerName = text("payer_name")
    val payerEmail = text("payer_email")
    val payerPhoneNumber = text("payer_phone_number")
    val recipientName = text("recipient_name")
    val recipientEmail = text("recipient_email")
    val recipientPhoneNumber = text("recipient_phone_number")
    val recipientClubName = text("recipient_club_name")
    val behalfOfName = text("behalf_of_name")
    val behalfOfMemberGid = text("behalf_of_member_gid")
    val behalfOfProfileGid = text("behalf_of_profile_gid")
    val payoutMethodGid = text("payout_method_gid")
    val payoutMethodName = text("payout_method_name")
    val paymentSource = text("payment_source")
    /**
     * total and fee are whole numbers (long), not decimals. They sit in the same row as the text
     * currency column.
     */
    val total = long_("total")
    val fee = long_("fee")
    val timestamp = long_("timestamp")
    /**
     * items is an opaque byte column, so the query layer does not see the structure of each item.
     */
    val items = bytes("items")
    /**
     * instalmentNumber and numInstalments are two separate int columns, with no constraint between
     * them declared here.
     */
    val instalmentNumber = int_("instalment_number")
    val numInstalments = int_("num_instalments")
}
