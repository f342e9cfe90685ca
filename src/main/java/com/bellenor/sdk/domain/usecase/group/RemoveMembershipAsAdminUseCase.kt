/*
 * Clears every role on one membership: it loads the membership, checks that it holds a role and is
 * still a member, then saves an edit with an empty role set and returns the updated membership
 * from the repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Revokes the admin roles from a membership as a group admin. The membership will become
 * an ordinary member after this operation.
 */
class RemoveMembershipAsAdminUseCase(
    private val membershipId: String,
) : ActionUseCase<Membership>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): Membership {
        // A missing membership is an argument error, unlike the two state errors below.
        val membership = groupRepository.queryMembership(membershipId)
            ?: throw IllegalArgumentException("Membership with ID $membershipId does not exist")
        if (membership.roles.isEmpty()) {
            throw IllegalStateException("Membership with ID $membershipId is not an admin")
        }
        if (!membership.isMember) {
            throw IllegalStateException("Membership with ID $membershipId is not a member")
        }
        val editableMembership = EditableMembership().apply {
            id = membershipId
            // Only the id and an empty role set are put on this edit.
            roleIds = emptySet()
        }
        // The group ID comes from the loaded membership, since the caller gives only the
        // membership ID.
        return groupRepository.updateMembership(membership.groupId, editableMembership.buildResult())
    }
}
