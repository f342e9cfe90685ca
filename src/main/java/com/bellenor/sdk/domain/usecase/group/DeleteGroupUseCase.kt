/*
 * Wraps one repository call as an ActionUseCase with no result, using the group id fixed at
 * construction.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Delete [groupId] through the group repository.
 */
public class DeleteGroupUseCase(
    private val groupId: String,
) : ActionUseCase<Unit>() {

    /**
     * Koin resolves this lazily on first access inside execute, so constructing the use case does
     * not look it up.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject<GroupRepository>()

    override suspend fun execute() {
        groupRepository.deleteGroup(groupId)
    }
}
