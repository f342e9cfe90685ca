package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbMembershipRequest

/**
 * Collects first row from a [QueryRowSet] and projects it to [DbMembershipRequest], or null if there is none.
 */
class MembershipRequestSingleOrNull : (QueryRowSet) -> DbMembershipRequest? {
    override fun invoke(cursor: QueryRowSet): DbMembershipRequest? {
        if (cursor.moveToNext()) {
            // Null may come from either an empty cursor or a first row that toMembershipRequest
            // cannot project.
            return GroupDbStoreImpl.toMembershipRequest(cursor.row)
        }
        return null
    }
}
