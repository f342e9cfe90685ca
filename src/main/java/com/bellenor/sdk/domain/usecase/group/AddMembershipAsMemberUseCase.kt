package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Sets the membership as a member of the group.
 *
 * Returns the updated [Membership] together with the [MissingSponds] for it, or an empty [MissingSponds] if they
 * could not be queried.
 */
class AddMembershipAsMemberUseCase(private val membershipId: String) : ActionUseCase<MembershipAndMissingSponds>() {

    private val groupRepository by SdkKoin.inject<GroupRepository>()
    private val todoRepository by SdkKoin.inject<GroupTodoRepository>()

    override suspend fun execute(): MembershipAndMissingSponds {
        // requireNotNull throws IllegalArgumentException with this message when the repository
        // returns null, so nothing is updated for an unknown ID.
        var membership = requireNotNull(groupRepository.queryMembership(membershipId)) {
            "Membership with ID $membershipId does not exist"
        }

        // Promoting a membership that is already a member fails with IllegalArgumentException
        // rather than being treated as a no-op.
        require(!membership.isMember) {
            "Membership with ID $membershipId is already a member"
        }

        // The edit carries only the ID and isMember = true, so no other field is set by this
        // request.
        val editedMembership = EditableMembership().also {
            it.id = membershipId
            it.isMember = true
        }.buildResult()

        membership = groupRepository.updateMembership(
            groupId = membership.groupId,
            membership = editedMembership,
        )

        if (!membership.isBehalf &&
            membership.isContactable
        ) {
            todoRepository.setMemberInvited(membership.groupId)
        }

        // Any exception from the lookup is swallowed and replaced by an empty MissingSponds, so a
        // completed update is not reported as a failure.
        val missingSponds = runCatching {
            groupRepository.queryMissingSponds(
                groupId = membership.groupId,
                memberIds = setOf(membership.id),
                subgroupIds = membership.subgroups.map { it.id }.toSet(),
                includeMainGroup = true,
            )
        }.getOrElse { MissingSponds() }

        return MembershipAndMissingSponds(
            membership = membership,
            missingSponds = missingSponds,
        )
    }
}
