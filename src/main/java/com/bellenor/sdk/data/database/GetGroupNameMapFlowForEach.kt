/*
 * Fills the caller's map with group id to name from columns 0 and 1 and skips null or empty ids. A
 * null name is stored as an empty string, and a repeated id keeps the last name.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

class GetGroupNameMapFlowForEach(
    private val map: MutableMap<String, String>
) : (QueryRowSet) -> Unit {
    override fun invoke(rowSet: QueryRowSet) {
        for (row in rowSet) {
            val groupId = row.getString(0)
            if (!groupId.isNullOrEmpty()) {
                val groupName = row.getString(1) ?: ""
                map[groupId] = groupName
            }
        }
    }
}
