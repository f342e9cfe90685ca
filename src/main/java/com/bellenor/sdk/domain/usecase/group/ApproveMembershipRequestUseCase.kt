/*
 * Approves a pending membership request in a group and returns the resulting membership together
 * with its missing sponds, which are fetched only when the request had no membership before and
 * the approved result is a member.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ApproveMembershipRequestUseCase
@Suppress("unused")
constructor(private val groupId: String, private val requestId: String, private val subgroupIds: Set<String>? = null) :
  ActionUseCase<MembershipAndMissingSponds>() {
  @Suppress("MemberVisibilityCanBePrivate") private val groupRepository: GroupRepository by SdkKoin.inject()

  override suspend fun execute(): MembershipAndMissingSponds {
    // Read before approval so that membershipId shows the request's earlier state; an unknown
    // requestId throws here, before anything is approved.
    val request =
      groupRepository.queryMembershipRequest(requestId)
        ?: throw IllegalArgumentException("Membership request not found: $requestId")
    val membership = groupRepository.approveMembershipRequest(groupId, requestId, subgroupIds)
    return MembershipAndMissingSponds(
      membership,
      when {
        // Missing sponds are only looked up for a newly created membership
        !request.membershipId.isNullOrEmpty() -> MissingSponds()
        // A null subgroupIds becomes an empty set for this query, while approveMembershipRequest
        // above receives it as null.
        membership.isMember -> groupRepository.queryMissingSponds(groupId, setOf(membership.id), subgroupIds ?: emptySet(), true)
        else -> MissingSponds()
      }
    )
  }
}
