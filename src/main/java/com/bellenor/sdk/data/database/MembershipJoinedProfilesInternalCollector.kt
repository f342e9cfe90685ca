/*
 * Maps each row to a membership joined with its profile using
 * GroupDbStoreImpl.toMembershipJoinedProfile. Every non-null result is collected into the given
 * destination.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile

/**
 * Collects [DbMembershipJoinedProfile] from [QueryRowSet] into the destination [MutableCollection].
 */
class MembershipJoinedProfilesInternalCollector(
    private val destination: MutableCollection<DbMembershipJoinedProfile>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toMembershipJoinedProfile(it)
            // Rows whose mapping is null are silently excluded. Items are added in the order the
            // cursor yields its rows.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
