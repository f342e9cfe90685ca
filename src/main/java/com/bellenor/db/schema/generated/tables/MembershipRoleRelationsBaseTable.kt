/*
 * Declares typed column handles for membership_role_relations, whose rows carry membership, role
 * and group gids as text plus two Boolean flags.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/** Base table for [MembershipRoleRelationsTable]; provides column refs. */
open class MembershipRoleRelationsBaseTable(
    alias: String? = null,
) : Table(
    "membership_role_relations",
    alias,
) {
    val id: Column<Long> = long_("_id")
    val membershipGid: Column<String> = text("membership_gid")
    val roleGid: Column<String> = text("role_gid")
    val groupGid: Column<String> = text("group_gid")
    /**
     * self and pending are typed as Boolean; apart from id mapping to _id, SQL names match
     * property names.
     */
    val self: Column<Boolean> = boolean_("self")
    val pending: Column<Boolean> = boolean_("pending")
}
