/*
 * Walks every row of a query result, converts each with GroupDbStoreImpl.toGroupOverview and
 * appends the non-null overviews to the caller-supplied collection, skipping rows that convert to
 * null.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGroupOverview

class GetAllGroupOverviewsMapNotNull(
    private val destination: MutableCollection<DbGroupOverview>
) : (QueryRowSet) -> Unit {
    override fun invoke(rowSet: QueryRowSet) {
        for (row in rowSet) {
            val overview = GroupDbStoreImpl.toGroupOverview(row)
            if (overview != null) {
                destination.add(overview)
            }
        }
    }
}
