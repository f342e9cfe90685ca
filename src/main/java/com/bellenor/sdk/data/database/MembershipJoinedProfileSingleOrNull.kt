package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbMembershipJoinedProfile

/**
 * Collects first row from a [QueryRowSet] and projects it to either specific [DbMembershipJoinedProfile] or null.
 */
class MembershipJoinedProfileSingleOrNull : (QueryRowSet) -> DbMembershipJoinedProfile? {
    override fun invoke(cursor: QueryRowSet): DbMembershipJoinedProfile? {
        if (cursor.moveToNext()) {
            // A present first row can still yield null here, so a null result does not prove the
            // cursor was empty.
            return GroupDbStoreImpl.toMembershipJoinedProfile(cursor.row)
        }
        return null
    }
}
