/*
 * Leaves one group by passing its id to the group repository's leaveGroup; execute returns Unit
 * and produces no value of its own.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class LeaveGroupUseCase(
    private val groupId: String,
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.leaveGroup(groupId)
    }
}
