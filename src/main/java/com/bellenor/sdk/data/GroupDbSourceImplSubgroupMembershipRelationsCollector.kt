/*
 * Turns each row of a row set into a DbSubgroupMembershipRelation and appends it to the
 * destination supplied at construction.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation

/**
 * Collects the mapped query rows into the given collection.
 */
private class GroupDbSourceImplSubgroupMembershipRelationsCollector(
    private val destination: MutableCollection<DbSubgroupMembershipRelation>,
) : (QueryRowSet) -> Unit {
    override fun invoke(results: QueryRowSet) {
        for (row in results) {
            // Columns are read by position, so the query must select group, subgroup and profile
            // gids in that order; a null column becomes an empty string and the row is still
            // added.
            destination.add(
                DbSubgroupMembershipRelation(
                    groupGid = row.getString(0) ?: "",
                    subgroupGid = row.getString(1) ?: "",
                    profileGid = row.getString(2) ?: "",
                )
            )
        }
    }
}
