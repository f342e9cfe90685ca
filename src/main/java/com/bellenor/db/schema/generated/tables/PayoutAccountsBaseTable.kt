package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Alias-aware base definition for [PayoutAccountsTable]. */
public open class PayoutAccountsBaseTable(alias: String? = null) : Table(tableName = "payout_accounts", alias = alias) {
    /**
     * The property is id, but the SQL column it names is "_id".
     */
    public val id: Column<Long> = long_(this, "_id")

    public val gid: Column<String> = text(this, "gid")

    /**
     * status, account_status and verification_status are three separate text columns; nothing here
     * derives one from another.
     */
    public val status: Column<String> = text(this, "status")

    public val accountStatus: Column<String> = text(this, "account_status")

    public val verificationStatus: Column<String> = text(this, "verification_status")

    public val name: Column<String> = text(this, "name")

    public val countryCode: Column<String> = text(this, "country_code")

    public val currency: Column<String> = text(this, "currency")

    public val payoutSchedule: Column<String> = text(this, "payout_schedule")

    public val business: Column<Boolean> = boolean_(this, "business")

    /**
     * Held as text, so leading zeros in the digits are kept.
     */
    public val lastDigits: Column<String> = text(this, "last_digits")

    public val createdTimestamp: Column<Long> = long_(this, "created_timestamp")
}
