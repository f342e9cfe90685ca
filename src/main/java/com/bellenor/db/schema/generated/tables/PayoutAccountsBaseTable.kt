/*
 * Describes the payout_accounts table as typed Column properties, each bound to an SQL column
 * name, with the optional alias handed to Table. PayoutAccountsTable extends this open class as
 * the shared instance, and its aliased() makes a new one for each alias.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Alias-aware base definition for [PayoutAccountsTable]. */
public open class PayoutAccountsBaseTable(alias: String? = null) : Table(tableName = "payout_accounts", alias = alias) {
    /**
     * The Kotlin name id maps to the SQL column _id.
     */
    public val id: Column<Long> = long_("_id")

    public val gid: Column<String> = text("gid")

    public val status: Column<String> = text("status")

    public val accountStatus: Column<String> = text("account_status")

    public val verificationStatus: Column<String> = text("verification_status")

    public val name: Column<String> = text("name")

    public val countryCode: Column<String> = text("country_code")

    public val currency: Column<String> = text("currency")

    public val payoutSchedule: Column<String> = text("payout_schedule")

    /**
     * This is the only Boolean column here; the others are String or Long.
     */
    public val business: Column<Boolean> = boolean_("business")

    public val lastDigits: Column<String> = text("last_digits")

    public val createdTimestamp: Column<Long> = long_("created_timestamp")
}
