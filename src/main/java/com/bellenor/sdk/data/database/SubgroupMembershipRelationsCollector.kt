/*
 * Builds a relation from columns 0 to 2 of each row (subgroup id, membership id, type) and appends
 * it to the caller's collection.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation

internal class SubgroupMembershipRelationsCollector(
    private val destination: MutableCollection<DbSubgroupMembershipRelation>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val subgroupId = row.getString(0)
            var relation: DbSubgroupMembershipRelation? = null
            // A null subgroup id or a null membership id leaves relation null, so that row is
            // skipped.
            if (subgroupId != null) {
                val membershipId = row.getString(1)
                if (membershipId != null) {
                    // A null type becomes an empty string instead of causing the row to be
                    // dropped.
                    val type = row.getString(2) ?: ""
                    relation = DbSubgroupMembershipRelation(subgroupId, membershipId, type)
                }
            }
            if (relation != null) destination.add(relation)
        }
    }
}
