/*
 * Declares a join from the main table, reported under alias m, to guardians under alias g. It
 * matches the main table's gid to g.membership_gid and uses the join type chosen at construction.
 * The g and m helpers build alias-qualified column names, so m("gid") gives "m.gid".
 */
package com.bellenor.db.schema.join

import com.bellenor.db.schema.SQLJoin

@Deprecated(message = "It's too complicated to use, change to use generated table or view classes instead")
class MembershipGuardianJoin(val type: SQLJoin.Type) : SQLJoin.AliasSpace {

    val g: String
        get() = "g"
    val m: String
        get() = "m"

    fun g(): String = g

    fun m(): String = m

    fun g(column: String): String = "$g.$column"

    fun m(column: String): String = "$m.$column"

    override val mainTableAlias: String
        get() = m

    override val builder: SQLJoin.Builder
        get() = SQLJoin.Builder { sqlJoin ->
            val membership = sqlJoin.mainTable
            val guardian = sqlJoin.table("guardians", g)
            sqlJoin.join(
                type,
                guardian,
                "${membership.column("gid")}=${guardian.column("membership_gid")}"
            )
        }
}
