package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditedMembership
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Adds a membership to a group and returns the new membership together with its missing Sponds.
 */
class AddMembershipUseCase(private val groupId: String, private val editedMembership: EditedMembership) :
    ActionUseCase<MembershipAndMissingSponds>() {

    private val groupRepository by SdkKoin.inject<GroupRepository>()
    private val todoRepository by SdkKoin.inject<GroupTodoRepository>()

    override suspend fun execute(): MembershipAndMissingSponds {
        val membership = groupRepository.addMembership(
            groupId = groupId,
            membership = editedMembership,
        )

        if (!membership.isBehalf &&
            membership.isContactable
        ) {
            // Admin takes precedence, so a contactable admin marks only admin-invited and not
            // member-invited as well.
            when {
                membership.isAdmin -> todoRepository.setAdminInvited(groupId)
                else -> todoRepository.setMemberInvited(groupId)
            }
        }

        // Non-members skip the query entirely; this null and a failed query from getOrNull both
        // fall back to an empty MissingSponds at the return.
        val missingSponds = if (membership.isMember) {
            runCatching {
                // The query covers this member's ID, every subgroup it belongs to, and the main
                // group.
                groupRepository.queryMissingSponds(
                    groupId = groupId,
                    memberIds = setOf(membership.id),
                    subgroupIds = membership.subgroups.map { it.id }.toSet(),
                    includeMainGroup = true,
                )
            }.getOrNull()
        } else {
            null
        }

        return MembershipAndMissingSponds(
            membership = membership,
            missingSponds = missingSponds ?: MissingSponds(),
        )
    }
}
