/*
 * Produces subgroup overviews from a query result by passing each row to
 * GroupDbStoreImpl.toSubgroupOverview.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbSubgroupOverview

/**
 * Collects [DbSubgroupOverview] from [QueryRowSet] into the destination [MutableCollection].
 */
class MembershipSubgroupOverviewsCollector(
    private val destination: MutableCollection<DbSubgroupOverview>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toSubgroupOverview(it)
            // Only non-null overviews are added. Rows the mapper rejects disappear without any
            // error or signal.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
