/*
 * Collects guardian-with-profile rows for a membership query, using the shared
 * GroupDbStoreImpl.toGuardianWithProfile mapper.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile

/**
 * Collects [DbGuardianWithProfile] from [QueryRowSet] into the destination [MutableCollection].
 */
class MembershipGuardianWithProfilesCollector(
    private val destination: MutableCollection<DbGuardianWithProfile>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toGuardianWithProfile(it)
            // Only non-null mappings are added to the destination. Rows the mapper cannot build
            // are skipped, and their count is not reported.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
