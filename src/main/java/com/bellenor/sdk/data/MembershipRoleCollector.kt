/*
 * Maps every row through GroupDbSourceImpl.toRole and appends each result to the caller's
 * collection, in row order.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator

internal class MembershipRoleCollector(
	private val destination: MutableCollection<Any>
): (QueryRowSet) -> Unit {
	override fun invoke(rowSet: QueryRowSet) {
		for (row in rowSet) {
			destination.add(GroupDbSourceImpl.toRole(row))
		}
	}
}
