/*
 * Bundles a group with its subgroups and memberships, each map keyed by string id, and answers
 * read-only membership lookups over them.
 */
package com.bellenor.sdk.data.model

import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.Subgroup

public data class GroupWithMembershipRelations(
    val group: Group,
    val subgroupMap: Map<String, Subgroup>,
    val membershipMap: Map<String, MembershipProfileWithRelations>
) {
    public fun getAllMembers(subgroupIds: Set<String>? = null): List<MembershipProfileWithRelations> {
        // A null or empty set applies no subgroup filter, but profiles whose isMember is false are
        // still dropped.
        return if (subgroupIds.isNullOrEmpty()) {
            membershipMap.values.filter { it.membershipProfile.isMember }
        } else {
            // One shared id is enough: subgroupIds {a, b} against a filter of {b, c} qualifies.
            membershipMap.values.filter { member ->
                member.membershipProfile.isMember && (member.subgroupIds.any { subgroupIds.contains(it) })
            }
        }
    }

    public fun getRespondent(membershipId: String): MembershipProfileWithRelations? {
        // Unlike getAllMembers, this returns the profile even when isMember is false.
        return membershipMap[membershipId]
    }
}
