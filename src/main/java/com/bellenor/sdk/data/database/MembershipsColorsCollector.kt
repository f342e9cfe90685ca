/*
 * Turns each result row into a membership id and color pair and appends it to the caller's
 * collection.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembershipIdAndColor

internal class MembershipsColorsCollector(
    private val destination: MutableCollection<DbMembershipIdAndColor>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            // membershipId (0), color (1)
            val membershipId = row.getString(0)
            val color = row.getInt(1)
            // A row whose id is null yields no pair and is dropped, even though its color was
            // already read.
            val membershipIdAndColor =
                if (membershipId != null) DbMembershipIdAndColor(membershipId, color) else null
            if (membershipIdAndColor != null) destination.add(membershipIdAndColor)
        }
    }
}
