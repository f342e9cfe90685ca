/*
 * Holds the shared unaliased membership_role_relations handle and makes aliased copies.
 */
package com.bellenor.db.schema.generated.tables

object MembershipRoleRelationsTable : MembershipRoleRelationsBaseTable() {
    fun aliased(alias: String): MembershipRoleRelationsBaseTable = MembershipRoleRelationsBaseTable(alias = alias)
}
