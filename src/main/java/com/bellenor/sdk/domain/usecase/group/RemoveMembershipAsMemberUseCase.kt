/*
 * Turns a current member's membership into a non-member one. It loads the membership by ID and
 * requires that it exists, is a member and holds at least one role. It then sends a partial edit
 * with only the ID and isMember = false, filed under the membership's own group.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RemoveMembershipAsMemberUseCase(private val membershipId: String) : ActionUseCase<Membership>() {

  private val groupRepository: GroupRepository by SdkKoin.inject()

  override suspend fun execute(): Membership {
    val membership = groupRepository.queryMembership(membershipId)
    // A missing record raises IllegalArgumentException, while the two later checks raise
    // IllegalStateException, so callers can tell a bad ID from a membership in the wrong state.
    if (membership == null) {
      throw IllegalArgumentException("Membership with ID $membershipId does not exist")
    }
    if (!membership.isMember) {
      throw IllegalStateException("Membership with ID $membershipId is not a member")
    }
    if (membership.roles.isEmpty()) {
      throw IllegalStateException("Membership with ID $membershipId is not an admin")
    }
    val editableMembership = EditableMembership().apply {
      id = membershipId
      isMember = false
    }
    return groupRepository.updateMembership(membership.groupId, editableMembership.buildResult())
  }
}
