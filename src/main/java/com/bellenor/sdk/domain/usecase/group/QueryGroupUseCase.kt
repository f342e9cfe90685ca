/*
 * Fetches one group by the id given at construction, delegating entirely to the group repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to query a group by id.
 */
class QueryGroupUseCase(private val groupId: String) : ActionUseCase<Group?>() {
    /**
     * Koin resolves this lazily, so the repository lookup first happens inside execute.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): Group? {
        return groupRepository.queryGroup(groupId)
    }
}
