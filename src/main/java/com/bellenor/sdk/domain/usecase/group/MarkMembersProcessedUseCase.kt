/*
 * Asks the group repository to mark a group's members processed, passing only the group id and no
 * member id.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkMembersProcessedUseCase(
    private val groupId: String,
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.markMembersProcessed(groupId)
    }
}
