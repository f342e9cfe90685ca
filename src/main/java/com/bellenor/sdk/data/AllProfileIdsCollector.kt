/*
 * Adds every non-null, non-empty column-0 string of a row set to the caller's set, so repeated ids
 * are kept once.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class AllProfileIdsCollector(
	private val profileIds: HashSet<String>
): (QueryRowSet) -> Unit {
	override fun invoke(rowSet: QueryRowSet) {
		for (row in rowSet) {
			val profileId = row.getString(0)
			if (!profileId.isNullOrEmpty()) {
				profileIds.add(profileId)
			}
		}
	}
}
