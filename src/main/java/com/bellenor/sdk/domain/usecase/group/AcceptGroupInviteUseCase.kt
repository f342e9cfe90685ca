package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Accepts a pending group invite for the current user.
 * Use when confirming a group membership invitation.
 *
 * @param groupId Identifier of the group to join.
 * @param shareContactInfo Whether the user shares contact info.
 */
class AcceptGroupInviteUseCase(
    private val groupId: String,
    private val shareContactInfo: Boolean
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from SdkKoin on first access, so Koin must be running before execute is
     * called, not when the use case is built.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.acceptGroupInvite(groupId, shareContactInfo)
    }
}
