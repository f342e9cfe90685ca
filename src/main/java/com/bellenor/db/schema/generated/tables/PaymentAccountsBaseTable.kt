/*
 * Declares typed column handles for payment_accounts: text for gid, last digits and brand, Int for
 * expiry month and year, and a Long row id.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Base table for [PaymentAccountsTable]; provides column refs. */
open class PaymentAccountsBaseTable(
    alias: String? = null,
) : Table(
    "payment_accounts",
    alias,
) {
    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    /**
     * Typed as String, so a value such as 0042 keeps its leading zeros.
     */
    val lastDigits: Column<String> = text("last_digits")
    val brand: Column<String> = text("brand")
    val expMonth: Column<Int> = int_("exp_month")
    val expYear: Column<Int> = int_("exp_year")
}
