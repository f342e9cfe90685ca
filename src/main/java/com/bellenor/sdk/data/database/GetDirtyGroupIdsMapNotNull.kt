/*
 * Adds the column-0 string of each result row to the caller's collection, skipping only null
 * values, so empty strings are not filtered out.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

class GetDirtyGroupIdsMapNotNull(
    private val destination: MutableCollection<String>
) : (QueryRowSet) -> Unit {
    override fun invoke(rowSet: QueryRowSet) {
        for (row in rowSet) {
            row.getString(0)?.let { destination.add(it) }
        }
    }
}
