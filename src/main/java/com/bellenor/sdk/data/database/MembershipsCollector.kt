/*
 * Gathers memberships from every row using GroupDbStoreImpl.toMembership. Each non-null result is
 * appended to the caller's collection.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembership

/**
 * Collects [DbMembership] from [QueryRowSet] into the destination [MutableCollection].
 */
class MembershipsCollector(
    private val destination: MutableCollection<DbMembership>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toMembership(it)
            // Rows mapping to null are skipped. Duplicates survive only if the destination's add
            // accepts them.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
