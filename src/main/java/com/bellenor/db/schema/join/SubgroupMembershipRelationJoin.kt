/*
 * Declares a join from the main table, reported under alias s, to subgroup_membership_relations
 * under alias r, matching the main table's gid to r.subgroup_gid. The join type defaults to
 * INNER_JOIN, and @JvmOverloads also gives Java callers a no-argument constructor. Here r names
 * the relation table, unlike GroupRoleMembershipJoin, where r is the main table.
 */
package com.bellenor.db.schema.join

import com.bellenor.db.schema.SQLJoin

@Deprecated(message = "It's too complicated to use, change to use generated table or view classes instead")
class SubgroupMembershipRelationJoin @JvmOverloads constructor(val type: SQLJoin.Type = SQLJoin.Type.INNER_JOIN) :
    SQLJoin.AliasSpace {

    val s: String
        get() = "s"
    val r: String
        get() = "r"

    fun s(): String = s

    fun r(): String = r

    fun r(column: String): String = "$r.$column"

    fun s(column: String): String = "$s.$column"

    override val mainTableAlias: String
        get() = s

    override val builder: SQLJoin.Builder
        get() = SQLJoin.Builder { sqlJoin ->
            val group = sqlJoin.mainTable
            val relation = sqlJoin.table("subgroup_membership_relations", r)
            sqlJoin.join(
                type,
                relation,
                "${group.column("gid")}=${relation.column("subgroup_gid")}"
            )
        }
}
