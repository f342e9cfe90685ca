/*
 * Fills the caller's guardian collection from a query result: each row goes through
 * GroupDbStoreImpl.toGuardian, and only non-null results are added.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGuardian

/**
 * Collects [DbGuardian] from [QueryRowSet] into the destination [MutableCollection].
 */
class GuardiansByPhonesInternalCollector(
    private val destination: MutableCollection<DbGuardian>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toGuardian(it)
            // Rows that map to null are dropped silently, so the destination can end up with fewer
            // items than there were rows.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
