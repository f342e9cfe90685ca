/*
 * Sends one rejection to the group repository, naming both the group and the request chosen at
 * construction, and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Rejects a membership request to join the group.
 */
class RejectMembershipRequestUseCase(
    private val groupId: String,
    private val requestId: String,
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Neither ID is checked here before the call.
        groupRepository.rejectMembershipRequest(groupId, requestId)
    }
}
