/*
 * Reads only the first row of a result into a role via GroupDbStoreImpl.toRole; an empty result
 * gives null.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbGroupRole

internal class RoleReader : (QueryRowSet) -> DbGroupRole? {
    override fun invoke(set: QueryRowSet): DbGroupRole? {
        return if (set.moveToNext()) {
            GroupDbStoreImpl.toRole(set.row)
        } else null
    }
}
