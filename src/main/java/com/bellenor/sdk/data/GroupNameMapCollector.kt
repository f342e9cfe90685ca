/*
 * Fills the caller's map with the column-0 id as key and the column-1 name as value, skipping null
 * or empty ids. A null name is stored as an empty string, and a later row overwrites an id seen
 * before.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class GroupNameMapCollector(
	private val map: MutableMap<String, String>
): (QueryRowSet) -> Unit {
	override fun invoke(rowSet: QueryRowSet) {
		for (row in rowSet) {
			val id = row.getString(0)
			if (id.isNullOrEmpty()) {
				continue
			}
			map[id] = row.getString(1).orEmpty()
		}
	}
}
