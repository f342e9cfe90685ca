/*
 * Adds the integer from column 0 of every result row to the caller's collection, keeping row order
 * for ordered collections and skipping no row.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class SubgroupColorsByProfileIdFirstCollector(
    private val destination: MutableCollection<Int>,
) : (QueryRowSet) -> Unit {
    override fun invoke(set: QueryRowSet) {
        for (row in set) {
            val color = row.getInt(0)
            destination.add(color)
        }
    }
}
