/*
 * Turns each row of the group payout account query into a DbPayoutAccount and appends it to the
 * destination collection. Columns are read by position, in the order the group select lists them.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbPayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutSchedule

class PayoutAccountGroupRowMapper(private val destination: MutableCollection<DbPayoutAccount>) :
    (QueryRowSet) -> Unit {
    override fun invoke(rows: QueryRowSet) {
        val iterator = rows.iterator()
        while (iterator.hasNext()) {
            val row = iterator.next()
            // Null text columns become empty strings and a null schedule becomes WEEKLY. A
            // non-null schedule must match a PayoutSchedule constant name, or valueOf throws.
            // Column 8 (business) is passed after 9 and 10 only because of the argument order:
            // positions follow the select, not the constructor.
            destination.add(
                DbPayoutAccount(
                    id = row.getString(0).orEmpty(),
                    status = row.getString(1).orEmpty(),
                    account = row.getString(2).orEmpty(),
                    verification = row.getString(3).orEmpty(),
                    name = row.getString(4).orEmpty(),
                    countryCode = row.getString(5).orEmpty(),
                    currency = row.getString(6).orEmpty(),
                    payoutSchedule = (
                        row.getString(7)?.let(PayoutSchedule::valueOf)
                            ?: PayoutSchedule.WEEKLY
                        ),
                    lastDigits = row.getString(9).orEmpty(),
                    createdEpochMillis = row.getLong(10),
                    isBusiness = row.getBoolean(8),
                    groupId = row.getString(11),
                ),
            )
        }
    }
}
