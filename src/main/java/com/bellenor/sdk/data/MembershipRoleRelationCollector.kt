/*
 * Builds one DbMembershipRoleRelation per row from five positional columns and appends it to the
 * caller's collection. Null id columns become empty strings, and columns 3 and 4 are read as
 * booleans for the two hide flags.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation

internal class MembershipRoleRelationCollector(
	private val destination: MutableCollection<Any>
): (QueryRowSet) -> Unit {
	override fun invoke(rowSet: QueryRowSet) {
		for (row in rowSet) {
			destination.add(
				DbMembershipRoleRelation(
					gid = row.getString(0).orEmpty(),
					groupId = row.getString(1).orEmpty(),
					roleId = row.getString(2).orEmpty(),
					hideFromEverybody = row.getBoolean(3),
					hideFromSelfGuardians = row.getBoolean(4)
				)
			)
		}
	}
}
