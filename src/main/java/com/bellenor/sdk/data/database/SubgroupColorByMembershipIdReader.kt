/*
 * Returns column 0 of the first row as a string, or null when the result has no rows.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet

internal class SubgroupColorByMembershipIdReader : (QueryRowSet) -> String? {
    override fun invoke(set: QueryRowSet): String? {
        return if (set.moveToNext()) set.row.getString(0) else null
    }
}
