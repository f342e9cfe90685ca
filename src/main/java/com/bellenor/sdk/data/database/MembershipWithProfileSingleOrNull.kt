/*
 * Reads at most the first row of a result as a membership with its profile.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile

class MembershipWithProfileSingleOrNull: (QueryRowSet) -> DbMembershipWithProfile? {
    override fun invoke(cursor: QueryRowSet): DbMembershipWithProfile? {
        // This advances the cursor once. An empty result returns null, and any rows after the
        // first are never read.
        if (cursor.moveToNext()) {
            return GroupDbStoreImpl.toMembershipWithProfile(cursor.row)
        }
        return null
    }
}
