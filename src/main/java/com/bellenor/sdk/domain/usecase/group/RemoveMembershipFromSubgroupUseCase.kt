/*
 * Takes a membership out of one subgroup by sending back the full set of subgroup IDs it should
 * keep. It loads the membership, copies its subgroup IDs into a set and removes the target. The
 * remaining IDs then go to the repository as an edit, filed under the membership's group.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RemoveMembershipFromSubgroupUseCase(private val membershipId: String,
                                          private val subgroupId: String) : ActionUseCase<Membership>() {

  private val groupRepository: GroupRepository by SdkKoin.inject()

  override suspend fun execute(): Membership {
    val membership = groupRepository.queryMembership(membershipId)
    if (membership == null) {
      throw IllegalArgumentException("Membership with ID $membershipId does not exist")
    }
    // Making a set drops any duplicate IDs. remove returns false when the target is absent: with
    // subgroups {a, b}, asking for c fails, while asking for b leaves {a}.
    val remainingMembershipSubgroupIds = membership.subgroups.map { it.id }.toMutableSet()
    val removed = remainingMembershipSubgroupIds.remove(subgroupId)
    if (!removed) {
      throw IllegalArgumentException("Membership with ID $membershipId is not in subgroup with ID $subgroupId")
    }
    val editableMembership = EditableMembership().apply {
      id = membershipId
      subgroupIds = remainingMembershipSubgroupIds
      subgroupIdsField
    }
    return groupRepository.updateMembership(membership.groupId, editableMembership.buildResult())
  }
}
