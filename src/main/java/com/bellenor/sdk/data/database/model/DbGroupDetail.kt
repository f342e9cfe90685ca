/*
 * Bundles one group row with its field definition and every related list into a single value, the
 * shape that GroupDbSource.saveGroup(detail) accepts.
 */
package com.bellenor.sdk.data.database.model

data class DbGroupDetail(
    val group: DbGroup,
    val fieldsDef: DbMemberFieldsDef,
    val payoutAccounts: List<DbGroupPayoutAccount>,
    val membershipRequests: List<DbMembershipRequest>,
    val memberships: List<DbMembership>,
    val guardians: List<DbGuardian>,
    val subgroups: List<DbSubgroup>,
    val roles: List<DbGroupRole>,
    val membershipRoleRelations: List<DbMembershipRoleRelation>,
    val subgroupMembershipRelations: List<DbSubgroupMembershipRelation>,
) {
    /**
     * Computed on each read from the wrapped group, so it cannot drift from group.id.
     */
    val id: String
        get() = group.id
}
