package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to check if membership exists.
 *
 * Verifies whether a membership with the given ID exists.
 */
internal class CheckMembershipExistsUseCase(
    private val membershipId: String
) : ActionUseCase<Boolean>() {

    /**
     * Resolved lazily from SdkKoin on first access.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Only the membership ID is needed; no group ID is passed for the lookup.
     */
    override suspend fun execute(): Boolean =
        groupRepository.checkMembershipExists(membershipId)
}
