package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to update guardian data for a membership.
 *
 * @param groupId The ID of the group.
 * @param membershipId The membership ID to update.
 * @param guardian The guardian details to store.
 */
class UpdateGuardianUseCase(
    private val groupId: String,
    private val membershipId: String,
    private val guardian: EditedGuardian,
) : ActionUseCase<Membership>() {
    /**
     * Resolved from SdkKoin only when execute first reads it.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Yields the Membership the repository returns for this update; the guardian instance is
     * passed on as given.
     */
    override suspend fun execute(): Membership =
        groupRepository.updateGuardian(groupId, membershipId, guardian)
}
