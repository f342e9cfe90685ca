/*
 * Builds membership–role links directly from row columns without a shared mapper. A row is added
 * only when both of its id columns are present.
 */
package com.bellenor.sdk.data.database

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation

/**
 * Collects [DbMembershipRoleRelation] from [QueryRowSet] into the destination [MutableCollection].
 */
class MembershipRoleRelationsCollector(
    private val destination: MutableCollection<DbMembershipRoleRelation>
) : (QueryRowSet) -> Unit {
    override fun invoke(cursor: QueryRowSet) {
        // Column order is fixed: 0 is the role gid, 1 the membership id, 2 the role name, 3
        // localized and 4 defaultFor.
        cursor.iterator().forEach {
            // The nested lets yield null if column 0 or 1 is null. For example, ("r1", null, …) is
            // dropped, while ("r1", "m1", null, true, false) is kept with an empty role name.
            val target = it.getString(0)?.let { roleGid ->
                it.getString(1)?.let { membershipId ->
                    DbMembershipRoleRelation(
                        roleGid = roleGid,
                        membershipId = membershipId,
                        roleName = it.getString(2) ?: "",
                        localized = it.getBoolean(3),
                        defaultFor = it.getBoolean(4)
                    )
                }
            }
            if (target != null) {
                destination.add(target)
            }
        }
    }
}
