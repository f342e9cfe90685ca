/*
 * Converts the first result row with GroupDbStoreImpl.toGroupOverview and returns null when the
 * result is empty or when the conversion itself returns null.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbGroupOverview

class GetGroupOverviewSingleOrNull : (QueryRowSet) -> DbGroupOverview? {
    override fun invoke(rowSet: QueryRowSet): DbGroupOverview? = if (rowSet.moveToNext()) {
        GroupDbStoreImpl.toGroupOverview(rowSet.row)
    } else {
        null
    }
}
