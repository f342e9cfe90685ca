/*
 * Passes a favorite-added event to the GroupEventHandler when execute runs, with the group id,
 * optional subgroup id and epoch-millisecond time given at construction.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class OnGroupFavoriteAddedUseCase(
    private val groupId: String,
    private val subgroupId: String? = null,
    private val epochMillis: Long,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from SdkKoin on first access.
     */
    private val groupRepository: GroupEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.onFavoriteAdded(groupId, subgroupId, epochMillis)
    }
}
