/*
 * Declares a join in which the main table, reported under alias g, is inner-joined to memberships
 * under alias m where m.gid equals the main table's membership_gid. The g and m helpers build
 * alias-qualified column names, so g("gid") gives "g.gid".
 */
package com.bellenor.db.schema.join

import com.bellenor.db.schema.SQLJoin

@Deprecated(message = "It's too complicated to use, change to use generated table or view classes instead")
class GuardianMembershipJoin : SQLJoin.AliasSpace {

    val m: String
        get() = "m"
    val g: String
        get() = "g"

    fun g(): String = g

    fun m(): String = m

    fun g(column: String): String = "$g.$column"

    fun m(column: String): String = "$m.$column"

    override val mainTableAlias: String
        get() = g

    override val builder: SQLJoin.Builder
        get() = SQLJoin.Builder { sqlJoin ->
            val guardian = sqlJoin.mainTable
            val membership = sqlJoin.table("memberships", m)
            sqlJoin.join(
                SQLJoin.Type.INNER_JOIN,
                membership,
                "${membership.column("gid")}=${guardian.column("membership_gid")}"
            )
        }
}
