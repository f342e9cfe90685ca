/*
 * Returns column 0 of the first result row as a string, or null when the result is empty.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet

class GetGroupIdByMembershipIdSingleOrNull : (QueryRowSet) -> String? {
    override fun invoke(rowSet: QueryRowSet): String? = if (rowSet.moveToNext()) {
        rowSet.row.getString(0)
    } else {
        null
    }
}
