/*
 * Maps every row to a role through GroupDbStoreImpl.toRole and adds it to the caller's collection,
 * skipping rows that map to null.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGroupRole

internal class RolesCollector(
    private val destination: MutableCollection<DbGroupRole>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val role = GroupDbStoreImpl.toRole(row)
            if (role != null) destination.add(role)
        }
    }
}
