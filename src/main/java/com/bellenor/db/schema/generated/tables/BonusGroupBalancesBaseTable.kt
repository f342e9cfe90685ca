/*
 * Declares the bonus_group_balances table as typed Column properties keyed by SQL column name. The
 * class is open so BonusGroupBalancesTable can be its shared instance, while aliased copies are
 * built through the same constructor.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class BonusGroupBalancesBaseTable(
    alias: String? = null,
) : Table(tableName = "bonus_group_balances", alias = alias) {
    public val id: Column<Long> = long_("_id")

    public val supportCode: Column<String> = text("support_code")

    public val supportUrl: Column<String> = text("support_url")

    public val groupGid: Column<String> = text("group_gid")

    public val name: Column<String> = text("name")

    public val imageUrl: Column<String> = text("image_url")

    public val currency: Column<String> = text("currency")

    /**
     * The amount columns here are Long, not a decimal type, and carry no currency of their own;
     * currency is a separate text column.
     */
    public val totalCollected: Column<Long> = long_("total_collected")

    public val startupBonus: Column<Long> = long_("startup_bonus")

    public val userCollected: Column<Long> = long_("user_collected")

    public val paidOut: Column<Long> = long_("paid_out")

    public val bonusSupported: Column<Boolean> = boolean_("bonus_supported")
}
