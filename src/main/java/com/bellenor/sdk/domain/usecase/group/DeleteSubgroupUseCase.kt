/*
 * Represents deleting one subgroup as an ActionUseCase returning Unit; execute passes the parent
 * group id and subgroup id, in that order, to the repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Delete [subgroupId] from group [groupId].
 */
public class DeleteSubgroupUseCase(
    private val groupId: String,
    private val subgroupId: String,
) : ActionUseCase<Unit>() {

    /**
     * Lazily injected from SdkKoin; the lookup happens on first access.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject<GroupRepository>()

    override suspend fun execute() {
        groupRepository.deleteSubgroup(groupId, subgroupId)
    }
}
