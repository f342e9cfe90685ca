package com.bellenor.sdk.data

import com.bellenor.db.schema.generated.tables.MembershipsTable
import com.bellenor.ktsql.dsl.QueryRowSet

internal class MembershipIdReader: (QueryRowSet) -> String {
	// Throws when there is no row; a row without a profile id yields an empty string
	override fun invoke(rowSet: QueryRowSet): String {
		// Only the first row is read, and the id returned is its profile gid column.
		return if (rowSet.moveToNext()) {
			rowSet.row.get(MembershipsTable.profileGid).orEmpty()
		} else null ?: throw NoSuchElementException()
	}
}
