/*
 * Turns each row into a guardian paired with its profile using
 * GroupDbStoreImpl.toGuardianWithProfile. Each non-null result is added to the destination passed
 * in at construction.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile

/**
 * Collects [DbGuardianWithProfile] from [QueryRowSet] into the destination [MutableCollection].
 */
class GuardiansWithProfilesCollector(
    private val destination: MutableCollection<DbGuardianWithProfile>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toGuardianWithProfile(it)
            // A null result means the row is not added. No error is raised, and the loop goes on
            // to the next row.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
