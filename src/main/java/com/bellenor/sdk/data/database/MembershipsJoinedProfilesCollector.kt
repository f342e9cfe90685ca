/*
 * Appends one joined-profile record per query row to the caller's collection, using
 * GroupDbStoreImpl.toMembershipJoinedProfile for the mapping.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile

internal class MembershipsJoinedProfilesCollector(
    private val destination: MutableCollection<DbMembershipJoinedProfile>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val item = GroupDbStoreImpl.toMembershipJoinedProfile(row)
            // Null results from the mapper are dropped rather than stored.
            if (item != null) destination.add(item)
        }
    }
}
