/*
 * Passes a group-deleted event, with the group id given at construction, to the GroupEventHandler
 * when execute runs.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class OnGroupDeletedUseCase(
    private val groupId: String,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from SdkKoin on first access.
     */
    private val groupRepository: GroupEventHandler by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.onGroupDeleted(groupId)
    }
}
