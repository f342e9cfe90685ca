/*
 * Walks every row of the result and maps it with GroupDbStoreImpl.toGuardianJoinedProfile. The
 * non-null results are added to the supplied collection.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGuardianJoinedProfile

/**
 * Collects [DbGuardianJoinedProfile] from [QueryRowSet] into the destination [MutableCollection].
 */
class GuardiansJoinedProfilesInternalCollector(
    private val destination: MutableCollection<DbGuardianJoinedProfile>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toGuardianJoinedProfile(it)
            // Rows the mapper turns into null are left out. The collection is never cleared first,
            // so earlier contents stay in place.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
