/*
 * Maps only the first row of the result through GroupDbStoreImpl.toSubgroupOverview, returning
 * null when there are no rows or the mapper returns null.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbSubgroupOverview

internal class SubgroupOverviewReader : (QueryRowSet) -> DbSubgroupOverview? {
    override fun invoke(set: QueryRowSet): DbSubgroupOverview? {
        return if (set.moveToNext()) {
            GroupDbStoreImpl.toSubgroupOverview(set.row)
        } else null
    }
}
