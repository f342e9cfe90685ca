/*
 * Streams membership lists for one group, passing the group id, optional subgroup filter and admin
 * flag unchanged to the repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveMembershipsUseCase(
    private val groupId: String,
    private val subgroupIds: Set<String>? = null,
    private val onlyAdmins: Boolean = false,
) : FlowUseCase<List<Membership>> {
    /**
     * Looked up lazily in the SDK's Koin container when first read.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<Membership>> =
        groupRepository.observeMemberships(groupId, subgroupIds, onlyAdmins)
}
