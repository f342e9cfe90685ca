/*
 * Reads subgroup id, membership id and type from columns 0, 1 and 2 of each row, building one
 * relation per row for the caller's collection.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation

internal class SubgroupMembershipRelationsInternalCollector(
    private val destination: MutableCollection<DbSubgroupMembershipRelation>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val subgroupId = row.getString(0)
            var relation: DbSubgroupMembershipRelation? = null
            // The membership id is only read once the subgroup id is known to be non-null; either
            // being null skips the row.
            if (subgroupId != null) {
                val membershipId = row.getString(1)
                if (membershipId != null) {
                    // A missing type does not drop the row; it is stored as an empty string.
                    val type = row.getString(2) ?: ""
                    relation = DbSubgroupMembershipRelation(subgroupId, membershipId, type)
                }
            }
            if (relation != null) destination.add(relation)
        }
    }
}
