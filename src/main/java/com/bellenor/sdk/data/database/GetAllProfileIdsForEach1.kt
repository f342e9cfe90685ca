/*
 * Adds the column-0 string of each result row to the caller's HashSet, skipping null or empty
 * values, so repeated ids are stored only once.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

class GetAllProfileIdsForEach1(
    private val profileIds: HashSet<String>
) : (QueryRowSet) -> Unit {
    override fun invoke(rowSet: QueryRowSet) {
        for (row in rowSet) {
            val profileId = row.getString(0)
            if (!profileId.isNullOrEmpty()) {
                profileIds.add(profileId)
            }
        }
    }
}
