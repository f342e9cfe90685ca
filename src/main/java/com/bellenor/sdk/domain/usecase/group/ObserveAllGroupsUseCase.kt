/*
 * Exposes the group repository's stream of all groups as a flow use case that takes no parameters.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Emits a map of groupId to [Group] for all groups.
 */
class ObserveAllGroupsUseCase : FlowUseCase<Map<String, Group>> {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Returns the repository flow as it is, with no mapping, filtering or extra state.
     */
    override fun invoke(): Flow<Map<String, Group>> = groupRepository.observeAllGroups()
}
