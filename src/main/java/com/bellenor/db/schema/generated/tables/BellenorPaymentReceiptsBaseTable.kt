/*
 * Declares the bellenor_payment_receipts table as typed ktsql columns covering who paid, who
 * received, on whose behalf, through which payout method, the amounts and the instalment position.
 * Descriptive fields are text; total, fee and timestamp are longs, the instalment counters ints,
 * and items a byte column.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorPaymentReceiptsBaseTable(alias: String? = null) : Table("bellenor_payment_receipts", alias) {

    val id: Column<Long> = long_("_id")

    val bellenorGid: Column<String> = text("bellenor_gid")

    val gid: Column<String> = text("gid")

    val simpleId: Column<String> = text("simple_id")

    val payoutProvider: Column<String> = text("payout_provider")

    val currency: Column<String> = text("currency")

    /**
     * Status and currency are plain text rather than EnumSqlType columns, so the column type
     * itself places no limit on their values.
     */
    val status: Column<String> = text("status")

    val statement: Column<String> = text("statement")

    val name: Column<String> = text("name")

    val groupName: Column<String> = text("group_name")

    val payerName: Column<String> = text("payer_name")

    val payerEmail: Column<String> = text("payer_email")

    val payerPhoneNumber: Column<String> = text("payer_phone_number")

    val recipientName: Column<String> = text("recipient_name")

    val recipientEmail: Column<String> = text("recipient_email")

    val recipientPhoneNumber: Column<String> = text("recipient_phone_number")

    val recipientClubName: Column<String> = text("recipient_club_name")

    val behalfOfName: Column<String> = text("behalf_of_name")

    val behalfOfMemberGid: Column<String> = text("behalf_of_member_gid")

    val behalfOfProfileGid: Column<String> = text("behalf_of_profile_gid")

    val payoutMethodGid: Column<String> = text("payout_method_gid")

    val payoutMethodName: Column<String> = text("payout_method_name")

    val paymentSource: Column<String> = text("payment_source")

    /**
     * Total and fee are whole-number longs, not doubles.
     */
    val total: Column<Long> = long_("total")

    val fee: Column<Long> = long_("fee")

    val timestamp: Column<Long> = long_("timestamp")

    /**
     * Items are kept as raw bytes; turning them back into structured line items is left to whoever
     * reads the column.
     */
    val items: Column<ByteArray> = bytes("items")

    val instalmentNumber: Column<Int> = int_("instalment_number")

    val numInstalments: Column<Int> = int_("num_instalments")
}
