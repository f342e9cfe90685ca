package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Provides admin access for an existing non-admin group membership.
 * Existing memberships can be upgraded to have admin access.
 *
 * @property membershipId The ID of the membership that should be granted admin access.
 * @property roleIds IDs of the roles that the admin should have.
 */
class AddMembershipAsAdminUseCase(
    private val membershipId: String,
    private val roleIds: Set<String>
) : ActionUseCase<Membership>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()
    private val todoRepository: GroupTodoRepository by SdkKoin.inject()

    override suspend fun execute(): Membership {
        // Checked before any repository call, so empty input fails with IllegalArgumentException
        // without a lookup.
        require(roleIds.isNotEmpty()) { "roleIds cannot be empty" }

        val membership = groupRepository.queryMembership(membershipId)
            ?: throw IllegalArgumentException("Membership with ID $membershipId does not exist")

        // An existing admin is rejected rather than having its roles replaced through this path.
        require(!membership.isAdmin) { "Membership with ID $membershipId is already an admin" }

        // The request sets only the ID and roles. The group ID for the update comes from the
        // queried membership, so callers never supply it.
        return EditableMembership().apply {
            id = membershipId
            this.roleIds = this@AddMembershipAsAdminUseCase.roleIds
        }
            .buildResult()
            .let { updateMembershipRequest ->
                groupRepository.updateMembership(membership.groupId, updateMembershipRequest)
            }
            .also { updatedMembership ->
                if (!updatedMembership.isBehalf && updatedMembership.isContactable) {
                    // Only a non-isBehalf, contactable membership records the admin invite, keyed
                    // by the updated membership's group.
                    todoRepository.setAdminInvited(updatedMembership.groupId)
                }
            }
    }
}
