/*
 * Appends the first column of every row to the collection, nulls included.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class ExpiredPostIdCollector(
    private val destination: MutableCollection<String?>
) : (QueryRowSet) -> Unit {

    override fun invoke(it: QueryRowSet) {
        for (row in it) {
            destination.add(row.getString(0))
        }
    }
}
