package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

/**
 * Collects the non-null subgroup ids from [QueryRowSet] into the destination [MutableCollection].
 * The cursor MUST have a column with subgroup id at index 0.
 */
class MembershipSubgroupIdsCollector(
    private val destination: MutableCollection<String>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val subgroupId = it.getString(0)
            // Null ids are dropped; duplicates are kept or merged depending on whether destination
            // is a list or a set.
            if (subgroupId != null) {
                destination.add(subgroupId)
            }
        }
    }
}
