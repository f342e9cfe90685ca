/*
 * Appends joined guardian-profile rows to a caller-owned collection, converting each row with
 * GroupDbStoreImpl.toGuardianJoinedProfile.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile

/**
 * Collects [DbGuardianJoinedProfile] from [QueryRowSet] into the destination [MutableCollection].
 */
class GuardiansJoinedProfilesCollector(
    private val destination: MutableCollection<DbGuardianJoinedProfile>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toGuardianJoinedProfile(it)
            // A null conversion skips the row rather than failing. Whether duplicates are kept
            // depends on the add behaviour of the destination.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
