/*
 * A (QueryRowSet) -> Unit callback that walks the row set and appends one
 * GroupDbSourceImpl.toMembershipWithProfile result per row to the destination given at
 * construction.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

/**
 * Collects the mapped query rows into the given collection.
 */
private class GroupDbSourceImplMembershipWithProfilesCollector(
    private val destination: MutableCollection<Any?>,
) : (QueryRowSet) -> Unit {
    override fun invoke(results: QueryRowSet) {
        for (row in results) {
            destination.add(
                GroupDbSourceImpl.toMembershipWithProfile(
                    row = row,
                )
            )
        }
    }
}
