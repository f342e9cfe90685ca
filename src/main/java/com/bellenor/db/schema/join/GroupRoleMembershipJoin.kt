/*
 * Builds an inner join from the main table, reported under alias r, through
 * membership_role_relations (mr) on role_gid, then to memberships (m) on membership_gid = gid. The
 * r, m and mr helpers prefix a column with the same aliases the builder registers, so
 * mr("role_gid") gives "mr.role_gid".
 */
package com.bellenor.db.schema.join

import com.bellenor.db.schema.SQLJoin

@Deprecated(message = "It's too complicated to use, change to use generated table or view classes instead")
class GroupRoleMembershipJoin : SQLJoin.AliasSpace {

    val r: String = "r"
    val m: String = "m"
    val mr: String = "mr"

    fun r(): String = r

    fun m(): String = m

    fun mr(): String = mr

    fun m(column: String): String = "$m.$column"

    fun mr(column: String): String = "$mr.$column"

    fun r(column: String): String = "$r.$column"

    override val mainTableAlias: String
        get() = r

    override val builder: SQLJoin.Builder
        get() = SQLJoin.Builder { sqlJoin ->
            val mainTable = sqlJoin.mainTable
            val membershipTable = sqlJoin.table("memberships", m)
            val membership_role_relation = sqlJoin.table("membership_role_relations", mr)
            sqlJoin.innerJoin(
                membership_role_relation,
                mainTable.column("role_gid") + "=" + membership_role_relation.column("role_gid")
            )
            // This join must come after the mr join because its condition reads mr.membership_gid.
            sqlJoin.innerJoin(
                membershipTable,
                membership_role_relation.column("membership_gid") + "=" + membershipTable.column("gid")
            )
        }
}
