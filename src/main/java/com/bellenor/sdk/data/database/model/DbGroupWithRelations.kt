/*
 * Bundles one group row with its member field definitions and all related lists, and decides the
 * group's visibility from its memberships alone.
 */
package com.bellenor.sdk.data.database.model

data class DbGroupWithRelations(
    val group: DbGroup,

    val fieldsDef: DbMemberFieldsDef,

    val payoutAccounts: List<DbGroupPayoutAccount>,

    val membershipRequests: List<DbMembershipRequest>,

    val memberships: List<DbMembership>,

    val guardians: List<DbGuardian>,

    val subgroups: List<DbSubgroup>,

    val roles: List<DbGroupRole>,

    val membershipRoleRelations: List<DbMembershipRoleRelation>,

    val subgroupMembershipRelations: List<DbSubgroupMembershipRelation>
) {
    val id: String
        get() = group.id

    /**
     * Returns true as soon as any membership is marked isSelf or isBehalf; with no memberships, or
     * none so marked, the group is hidden.
     */
    fun isVisible(): Boolean {
        if (memberships.isEmpty()) return false
        for (membership in memberships) {
            if (membership.isSelf || membership.isBehalf) return true
        }
        return false
    }
}
