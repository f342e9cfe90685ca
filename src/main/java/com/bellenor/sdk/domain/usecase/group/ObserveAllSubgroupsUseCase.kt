/*
 * Exposes the group repository's stream of every subgroup as a flow use case that takes no
 * parameters.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Emits a map of id to [Subgroup] for all subgroups.
 */
class ObserveAllSubgroupsUseCase : FlowUseCase<Map<String, Subgroup>> {
    /**
     * Injected lazily from SdkKoin, so it is resolved when invoke first runs.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Unlike the profiles use case, the emitted map type here is non-nullable.
     */
    override fun invoke(): Flow<Map<String, Subgroup>> = groupRepository.observeAllSubgroups()
}
