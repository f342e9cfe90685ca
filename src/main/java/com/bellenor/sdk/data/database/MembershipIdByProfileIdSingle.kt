package com.bellenor.sdk.data.database

import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.ktsql.dsl.QueryRowSet

/**
 * Returns the profile gid of the first row from a [QueryRowSet], or an empty string if the
 * column is null. An empty cursor throws [NoSuchElementException].
 */
class MembershipIdByProfileIdSingle : (QueryRowSet) -> String? {
    override fun invoke(cursor: QueryRowSet): String? {
        val profileGid = if (cursor.moveToNext()) {
            // A row with a null profileGid yields an empty string, so profileGid is null only when
            // the cursor had no row at all.
            cursor.row[MembershipsTable.profileGid] ?: ""
        } else {
            null
        }
        if (profileGid != null) {
            return profileGid
        }
        throw NoSuchElementException()
        return null
    }
}
