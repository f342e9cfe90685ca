/*
 * A (QueryRowSet) -> Unit callback that appends one GroupDbSourceImpl.toSubgroupOverview result
 * for each row to the destination collection it was constructed with.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

/**
 * Collects the mapped query rows into the given collection.
 */
private class GroupDbSourceImplSubgroupOverviewsCollector(
    private val destination: MutableCollection<Any?>,
) : (QueryRowSet) -> Unit {
    override fun invoke(results: QueryRowSet) {
        for (row in results) {
            destination.add(
                GroupDbSourceImpl.toSubgroupOverview(
                    row = row,
                )
            )
        }
    }
}
