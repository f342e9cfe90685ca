/*
 * Reads column 0 of each row as an integer and appends it to the caller's collection; every row
 * contributes exactly one value, repeats included.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class SubgroupColorsByProfileIdSecondCollector(
    private val destination: MutableCollection<Int>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val color = row.getInt(0)
            destination.add(color)
        }
    }
}
