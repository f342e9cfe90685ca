package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.MembershipIdsAndMissingSponds
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Adds a list of memberships to a subgroup.
 */
class AddMembershipsToSubgroupUseCase(
    private val groupId: String,
    private val subgroupId: String,
    private val membershipIds: Set<String>,
    private val profileIds: Set<String>,
) : ActionUseCase<MembershipIdsAndMissingSponds>() {

    private val groupRepository by SdkKoin.inject<GroupRepository>()

    /**
     * Both ID sets are passed exactly as given, so empty sets or IDs already in the subgroup are
     * handled by the repository.
     */
    override suspend fun execute(): MembershipIdsAndMissingSponds {
        return groupRepository.addMembershipsToSubgroup(
            groupId = groupId,
            subgroupId = subgroupId,
            membershipIds = membershipIds,
            profileIds = profileIds,
        )
    }
}
