/*
 * Streams one group's children by passing the group id, fixed at construction, to the repository's
 * children query.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Emits the [GuardianFor.Child] entries of a specific group, as lists keyed by id.
 */
class ObserveGroupChildrenUseCase(
    private val groupId: String,
) : FlowUseCase<Map<String, List<GuardianFor.Child>>?> {
    /**
     * Resolved lazily from SdkKoin on the first invoke call.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Emissions may be null, so collectors must handle a missing map as well as per-key lists.
     */
    override fun invoke(): Flow<Map<String, List<GuardianFor.Child>>?> = groupRepository.observeChildren(groupId)
}
