/*
 * Reads every row as a guardian through GroupDbStoreImpl.toGuardian and adds the results to a
 * caller-supplied collection.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGuardian

/**
 * Collects [DbGuardian] from [QueryRowSet] into the destination [MutableCollection].
 */
class MembershipGuardiansCollector(
    private val destination: MutableCollection<DbGuardian>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toGuardian(it)
            // When the mapper returns null, that row is ignored. Existing items in the destination
            // are left untouched.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
