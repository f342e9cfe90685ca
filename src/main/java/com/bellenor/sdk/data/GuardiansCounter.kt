/*
 * Counts rows whose column-1 string is in the given id set, adding to the caller's IntRef so the
 * total accumulates across calls.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import kotlin.jvm.internal.Ref

internal class GuardiansCounter(
	private val profileIds: Set<String?>,
	private val count: Ref.IntRef
): (QueryRowSet) -> Unit {
	override fun invoke(rowSet: QueryRowSet) {
		for (row in rowSet) {
			val guardianId = row.getString(1)
			if (profileIds.contains(guardianId)) {
				count.element++
			}
		}
	}
}
