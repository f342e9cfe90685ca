/*
 * Converts the first result row with GroupDbStoreImpl.toGuardian and gives null for an empty
 * result or when toGuardian returns null.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbGuardian

class GetGuardianSingleOrNull : (QueryRowSet) -> DbGuardian? {
    override fun invoke(rowSet: QueryRowSet): DbGuardian? = if (rowSet.moveToNext()) {
        GroupDbStoreImpl.toGuardian(rowSet.row)
    } else {
        null
    }
}
