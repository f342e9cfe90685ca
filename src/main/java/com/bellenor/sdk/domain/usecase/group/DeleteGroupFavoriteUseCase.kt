/*
 * Removes a favorite through GroupRepository. subgroupId defaults to null and is passed on as is,
 * with no check here that it belongs to groupId.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Removes a group or subgroup from the user's favorites list.
 */
class DeleteGroupFavoriteUseCase(
    private val groupId: String,
    private val subgroupId: String? = null
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.deleteFavorite(groupId, subgroupId)
    }
}
