/*
 * Maps group_payout_accounts, where each row has its own gid and links to a group through
 * group_gid. status, verification and payout_schedule are plain text columns, not enum-typed ones.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class GroupPayoutAccountsBaseTable(
    alias: String? = null
) : Table(
    "group_payout_accounts",
    alias
) {

    val id: Column<Long> = long_("_id")
    val gid: Column<String> = text("gid")
    val groupGid: Column<String> = text("group_gid")
    val status: Column<String> = text("status")
    val account: Column<String> = text("account")
    val verification: Column<String> = text("verification")
    val name: Column<String> = text("name")
    val countryCode: Column<String> = text("country_code")
    val currency: Column<String> = text("currency")
    val payoutSchedule: Column<String> = text("payout_schedule")
    /**
     * business is the only boolean column in this table.
     */
    val business: Column<Boolean> = boolean_("business")
    /**
     * Held as text, so any leading zeros in the digits are kept.
     */
    val lastDigits: Column<String> = text("last_digits")
    /**
     * A long timestamp, in the same style as the other time columns in these tables.
     */
    val createdTimestamp: Column<Long> = long_("created_timestamp")
}
