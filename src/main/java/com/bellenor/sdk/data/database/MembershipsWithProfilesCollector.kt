/*
 * Appends one membership-with-profile record per query row to the caller's collection, mapping
 * each with GroupDbStoreImpl.toMembershipWithProfile.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembershipWithProfile

internal class MembershipsWithProfilesCollector(
    private val destination: MutableCollection<DbMembershipWithProfile>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val item = GroupDbStoreImpl.toMembershipWithProfile(row)
            // Rows the mapper cannot turn into a record come back null and are dropped.
            if (item != null) destination.add(item)
        }
    }
}
