/*
 * Converts each row to a group role with GroupDbStoreImpl.toRole and adds the non-null roles to
 * the supplied collection.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbGroupRole

/**
 * Collects [DbGroupRole] from [QueryRowSet] into the destination [MutableCollection].
 */
class MembershipRolesCollector(
    private val destination: MutableCollection<DbGroupRole>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toRole(it)
            // A null mapping skips the row. The destination is appended to and is never reset.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
