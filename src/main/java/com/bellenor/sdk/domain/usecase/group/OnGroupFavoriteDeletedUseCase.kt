/*
 * Passes a favorite-deleted event, with the group id and optional subgroup id given at
 * construction, to the GroupEventHandler when execute runs.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * If no subgroupId is given, null is passed on to the handler.
 */
class OnGroupFavoriteDeletedUseCase(
    private val groupId: String,
    private val subgroupId: String? = null,
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.onFavoriteDeleted(groupId, subgroupId)
    }
}
