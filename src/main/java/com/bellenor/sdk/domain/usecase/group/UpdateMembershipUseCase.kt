package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditedMembership
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateMembershipUseCase(
    private val groupId: String,
    private val editedMembership: EditedMembership
) : ActionUseCase<MembershipAndMissingSponds>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()
    private val todoRepository: GroupTodoRepository by SdkKoin.inject()

    override suspend fun execute(): MembershipAndMissingSponds {
        // A null id fails here, before any repository read or write.
        val membershipId = editedMembership.id ?: throw IllegalArgumentException("Membership ID must be provided for update")

        val oldMembership = groupRepository.queryMembership(membershipId)
        val updatedMembership = groupRepository.updateMembership(groupId, editedMembership)

        if (oldMembership != null && !updatedMembership.isBehalf && updatedMembership.isContactable) {
            val hadAdminRoleBefore = oldMembership.isAdmin
            val hasAdminRoleNow = updatedMembership.isAdmin
            val hadMemberRoleBefore = oldMembership.isMember
            val hasMemberRoleNow = updatedMembership.isMember

            // Admin takes precedence, so gaining both roles at once only marks the admin invite.
            if (!hadAdminRoleBefore && hasAdminRoleNow) {
                todoRepository.setAdminInvited(groupId)
            } else if (!hadMemberRoleBefore && hasMemberRoleNow) {
                todoRepository.setMemberInvited(groupId)
            }
        }

        // Only subgroups the member was newly added to can have missing sponds
        val missingSponds: MissingSponds = run {
            if (oldMembership == null) return@run null

            val oldSubgroupIds = oldMembership.subgroups.map { it.id }.toSet()
            val updatedSubgroupIds = updatedMembership.subgroups.map { it.id }.toSet()
            // For example, old {a, b} and updated {b, c} give {c}. Removed subgroups are ignored.
            val addedSubgroupIds = updatedSubgroupIds - oldSubgroupIds

            if (addedSubgroupIds.isEmpty()) return@run null

            groupRepository.queryMissingSponds(groupId, setOf(membershipId), addedSubgroupIds, false)
        } ?: MissingSponds()

        return MembershipAndMissingSponds(updatedMembership, missingSponds)
    }
}
