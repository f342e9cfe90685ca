/*
 * Appends one id and name pair per row, read from columns 0 and 1, to the caller's collection.
 * Rows with a null or empty id are dropped, and a null name becomes an empty string.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

class GetGroupNamesInternalMapNotNull(
    private val destination: MutableCollection<Pair<String, String>>
) : (QueryRowSet) -> Unit {
    override fun invoke(rowSet: QueryRowSet) {
        for (row in rowSet) {
            val groupId = row.getString(0)
            val data = if (groupId.isNullOrEmpty()) null else groupId to (row.getString(1) ?: "")
            if (data != null) {
                destination.add(data)
            }
        }
    }
}
