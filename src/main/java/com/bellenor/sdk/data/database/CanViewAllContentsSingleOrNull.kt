/*
 * Reads column 0 of the first result row as a Boolean and returns null when the result has no
 * rows.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet

class CanViewAllContentsSingleOrNull : (QueryRowSet) -> Boolean? {
    override fun invoke(rowSet: QueryRowSet): Boolean? = if (rowSet.moveToNext()) {
        rowSet.row.getBoolean(0)
    } else {
        null
    }
}
