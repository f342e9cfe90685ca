package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Declines a pending group invite for the current user.
 *
 * @param groupId Identifier of the group whose invite is declined.
 */
class DeclineGroupInviteUseCase(
    private val groupId: String
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.declineGroupInvite(groupId)
    }
}
