package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Adds a group or subgroup to the user's favorites list.
 *
 * @param groupId Identifier of the group to mark as favorite.
 * @param subgroupId Identifier of a subgroup to mark as favorite within the group.
 */
class AddGroupFavoriteUseCase(
    private val groupId: String,
    private val subgroupId: String? = null
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // subgroupId defaults to null, so callers favoriting only the group omit it; both IDs are
        // passed on unchanged.
        groupRepository.addFavorite(groupId, subgroupId)
    }
}
