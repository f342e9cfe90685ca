/*
 * Adds each row's non-null first-column id to the set. Duplicate ids collapse into one entry.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class SeenPostIdCollector(
    private val ids: MutableSet<String>
) : (QueryRowSet) -> Unit {

    override fun invoke(it: QueryRowSet) {
        for (row in it) {
            val id = row.getString(0) ?: continue
            ids.add(id)
        }
    }
}
