package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to check if a group or subgroup is a favorite.
 *
 * Checks whether the specified group or subgroup is marked as a favorite.
 */
internal class CheckIsFavoriteGroupUseCase(
    private val groupId: String,
    private val subgroupId: String? = null
) : ActionUseCase<Boolean>() {

    /**
     * Resolved lazily from SdkKoin on first access.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * A null subgroupId asks about the group itself; a non-null one asks about that subgroup
     * within groupId.
     */
    override suspend fun execute(): Boolean =
        groupRepository.isFavorite(groupId, subgroupId)
}
