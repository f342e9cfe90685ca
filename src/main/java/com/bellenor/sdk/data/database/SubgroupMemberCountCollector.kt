/*
 * Adds the non-empty string in column 0 of each row to the given hash set, so an id seen in
 * several rows is stored once.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class SubgroupMemberCountCollector(
    private val memberIds: HashSet<CharSequence>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val membershipId = row.getString(0)
            // Both null and empty strings fail this check, so neither reaches the set.
            if (membershipId?.isNotEmpty() == true) memberIds.add(membershipId)
        }
    }
}
