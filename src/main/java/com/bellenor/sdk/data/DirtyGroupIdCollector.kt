/*
 * Appends each row's column-0 string to the caller's collection, in row order.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class DirtyGroupIdCollector(
	private val destination: MutableCollection<String>
): (QueryRowSet) -> Unit {
	override fun invoke(rowSet: QueryRowSet) {
		for (row in rowSet) {
			// A null value skips only this row, while an empty string is still added.
			destination.add(row.getString(0) ?: continue)
		}
	}
}
