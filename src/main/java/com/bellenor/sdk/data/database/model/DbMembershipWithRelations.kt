/*
 * Plain holder bundling a membership with its guardians, role links and subgroup links; id reads
 * the membership's id.
 */
package com.bellenor.sdk.data.database.model

data class DbMembershipWithRelations(
    val membership: DbMembership,
    val guardians: List<DbGuardian>,
    val membershipRoleRelations: List<DbMembershipRoleRelation>,
    val subgroupMembershipRelations: List<DbSubgroupMembershipRelation>
) {
    val id: String get() = membership.id
}
