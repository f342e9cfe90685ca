/*
 * Fills a caller-owned collection with membership requests, each built from one row by
 * GroupDbStoreImpl.toMembershipRequest.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembershipRequest

/**
 * Collects [DbMembershipRequest] from [QueryRowSet] into the destination [MutableCollection].
 */
class MembershipRequestsCollector(
    private val destination: MutableCollection<DbMembershipRequest>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        cursor.iterator().forEach {
            val target = GroupDbStoreImpl.toMembershipRequest(it)
            // A row that maps to null is skipped instead of stopping the loop. The remaining rows
            // are still collected.
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
