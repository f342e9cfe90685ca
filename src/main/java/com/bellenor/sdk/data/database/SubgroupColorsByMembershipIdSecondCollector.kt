/*
 * Copies column 0 of each row as an integer into the caller's collection; nothing is skipped, and
 * duplicates survive unless the collection is a set.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class SubgroupColorsByMembershipIdSecondCollector(
    private val destination: MutableCollection<Int>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val color = row.getInt(0)
            destination.add(color)
        }
    }
}
