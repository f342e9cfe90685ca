/*
 * Declares the bonus_group_payout_accounts table as typed Column properties built from SQL column
 * names, with the alias passed through to Table.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class BonusGroupPayoutAccountsBaseTable(
    alias: String? = null,
) : Table(tableName = "bonus_group_payout_accounts", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val groupGid: Column<String> = text("group_gid")

    public val business: Column<Boolean> = boolean_("business")

    public val accountNumber: Column<String> = text("account_number")

    public val fullName: Column<String> = text("full_name")

    /**
     * Held as a text column, so the date format is whatever string the stored rows carry.
     */
    public val dateOfBirth: Column<String> = text("date_of_birth")

    public val companyName: Column<String> = text("company_name")

    public val taxId: Column<String> = text("tax_id")
}
