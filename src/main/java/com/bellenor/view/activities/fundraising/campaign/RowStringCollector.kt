/*
 * Appends the first column of each query row as a string to the given collection, adding null
 * values as empty strings.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

class RowStringCollector(private val destination: MutableCollection<String>) :
    (QueryRowSet) -> Unit {
    override fun invoke(rowSet: QueryRowSet) {
        for (row in rowSet) {
            destination.add(row.getString(0).orEmpty())
        }
    }
}
