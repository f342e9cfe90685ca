package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.sdk.data.database.model.DbMembership

/**
 * Collects first row from a [QueryRowSet] and projects it to either specific [DbMembership] or null.
 */
class MembershipSingleOrNull : (QueryRowSet) -> DbMembership? {
    override fun invoke(cursor: QueryRowSet): DbMembership? {
        // Only the first row is read and any further rows are ignored; an empty cursor yields
        // null.
        if (cursor.moveToNext()) {
            return GroupDbStoreImpl.toMembership(cursor.row)
        }
        return null
    }
}
