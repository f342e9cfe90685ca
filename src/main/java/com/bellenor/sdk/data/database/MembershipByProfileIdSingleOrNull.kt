package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbMembership

/**
 * Returns first row from a [QueryRowSet] projected as the [DbMembership], or null if the
 * cursor is empty.
 */
class MembershipByProfileIdSingleOrNull : (QueryRowSet) -> DbMembership? {
    override fun invoke(cursor: QueryRowSet): DbMembership? {
        // Any further rows are left unread, and toMembership may still return null for a present
        // row.
        if (cursor.moveToNext()) {
            return GroupDbStoreImpl.toMembership(cursor.row)
        }
        return null
    }
}
