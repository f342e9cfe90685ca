/*
 * Appends the integer in column 0 of every row to the caller's collection with no filtering, so
 * repeated colors stay unless the collection drops them.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class SubgroupColorsByMembershipIdFirstCollector(
    private val destination: MutableCollection<Int>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val color = row.getInt(0)
            destination.add(color)
        }
    }
}
