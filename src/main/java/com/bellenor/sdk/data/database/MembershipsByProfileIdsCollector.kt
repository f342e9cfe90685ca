/*
 * Drains every row of a query result into the caller's collection, mapping each row through
 * GroupDbStoreImpl.toMembership.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembership

internal class MembershipsByProfileIdsCollector(
    private val destination: MutableCollection<DbMembership>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val membership = GroupDbStoreImpl.toMembership(row)
            // Rows the mapper turns into null are skipped, so the collection can gain fewer items
            // than there were rows.
            if (membership != null) destination.add(membership)
        }
    }
}
