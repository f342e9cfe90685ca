/*
 * Converts only the first row with GroupDbSourceImpl.toGroupOverview, or returns null when the row
 * set is empty.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet

internal class GroupOverviewReader: (QueryRowSet) -> Any? {
	override fun invoke(rowSet: QueryRowSet): Any? {
		return if (rowSet.moveToNext()) GroupDbSourceImpl.toGroupOverview(rowSet.row) else null
	}
}
