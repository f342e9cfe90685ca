/*
 * A (QueryRowSet) -> Unit callback that appends one GroupDbSourceImpl.toRole result per row to the
 * destination it was built with, without filtering any row.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

/**
 * Collects the mapped query rows into the given collection.
 */
private class GroupDbSourceImplRolesCollector(private val destination: MutableCollection<Any?>) :
    (QueryRowSet) -> Unit {
    override fun invoke(results: QueryRowSet) {
        for (row in results) {
            destination.add(
                GroupDbSourceImpl.toRole(
                    row = row,
                )
            )
        }
    }
}
