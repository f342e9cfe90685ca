/*
 * Collects the string in column 0 of every row into the caller's collection; rows where that
 * column is null are skipped.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class ProcessingNeededMemberIdsCollector(
    private val destination: MutableCollection<String>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val id = row.getString(0)
            if (id != null) destination.add(id)
        }
    }
}
