/*
 * Declares the club_payments table's columns for the ktsql schema layer. Any alias is passed
 * through to Table, so the same column set can appear under another name in a query. BillingCycle
 * and ClubPaymentSchedule are stored through EnumSqlType. Subscriptions, respondents, receipts and
 * fee settings are kept as opaque byte columns that the schema layer does not look into.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.BillingCycle
import com.bellenor.db.schema.type.ClubPaymentSchedule
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.bytes
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class ClubPaymentsBaseTable(
    alias: String? = null,
) : Table("club_payments", alias) {

    /**
     * Numeric row key in _id, separate from the text gid below.
     */
    val id = long_("_id")
    val gid = text("gid")
    val title = text("title")
    val description = text("description")
    val clubName = text("club_name")
    val clubLogo = text("club_logo")
    val ownerName = text("owner_name")
    val ownerEmail = text("owner_email")
    val dueDate = long_("due_date")
    /**
     * These three properties map to the short column names fdr, fdmp and pfd. Queries should go
     * through the properties rather than spell out the SQL names.
     */
    val familyDiscountRate = int_("fdr")
    val familyDiscountMaxPrice = long_("fdmp")
    val potentialFamilyDiscount = long_("pfd")
    val currency = text("currency")
    val unanswered = boolean_("unanswered")
    val useExactFormat = boolean_("use_exact_format")
    val billingCycle = column("billing_cycle", EnumSqlType(BillingCycle::class.java))
    val schedule = column("schedule", EnumSqlType(ClubPaymentSchedule::class.java))
    val schedulePeriods = int_("schedule_periods")
    val subscriptions = bytes("subscriptions")
    val respondents = bytes("respondents")
    val receipts = bytes("receipts")
    val feeSettings = bytes("fee_settings")
}
