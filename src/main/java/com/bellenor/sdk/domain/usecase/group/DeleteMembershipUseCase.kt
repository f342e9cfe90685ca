/*
 * Turns removing a membership into an ActionUseCase with no result, forwarding both constructor
 * ids to GroupRepository when execute runs.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Remove [membershipId] from [groupId].
 */
public class DeleteMembershipUseCase(
    private val groupId: String,
    private val membershipId: String,
) : ActionUseCase<Unit>() {

    /**
     * Looked up lazily through SdkKoin the first time execute reads it.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject<GroupRepository>()

    override suspend fun execute() {
        groupRepository.deleteMembership(groupId, membershipId)
    }
}
