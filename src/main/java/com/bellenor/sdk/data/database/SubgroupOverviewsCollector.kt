/*
 * Appends one subgroup overview per row to the caller's collection, using
 * GroupDbStoreImpl.toSubgroupOverview for the mapping.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbSubgroupOverview

internal class SubgroupOverviewsCollector(
    private val destination: MutableCollection<DbSubgroupOverview>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val item = GroupDbStoreImpl.toSubgroupOverview(row)
            // Rows that map to null are left out, so the collection may gain fewer items than
            // rows.
            if (item != null) destination.add(item)
        }
    }
}
