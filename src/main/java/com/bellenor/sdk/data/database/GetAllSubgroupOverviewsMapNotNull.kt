/*
 * Converts each result row with GroupDbStoreImpl.toSubgroupOverview and adds every non-null
 * subgroup overview to the caller-supplied collection, so rows that convert to null leave the
 * collection untouched.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbSubgroupOverview

class GetAllSubgroupOverviewsMapNotNull(
    private val destination: MutableCollection<DbSubgroupOverview>
) : (QueryRowSet) -> Unit {
    override fun invoke(rowSet: QueryRowSet) {
        for (row in rowSet) {
            val subgroup = GroupDbStoreImpl.toSubgroupOverview(row)
            if (subgroup != null) {
                destination.add(subgroup)
            }
        }
    }
}
