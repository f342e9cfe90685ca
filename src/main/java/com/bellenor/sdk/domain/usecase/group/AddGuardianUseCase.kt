package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditedGuardian
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Adds a new guardian for a minor and returns the updated membership.
 *
 * @property groupId ID of the group which the minor belongs to.
 * @property membershipId ID of the minor.
 * @property guardian The guardian to add.
 */
class AddGuardianUseCase(
    private val groupId: String,
    private val membershipId: String,
    private val guardian: EditedGuardian
) : ActionUseCase<Membership>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): Membership {
        // Callers should use the returned membership in place of any copy they held before, since
        // it reflects the added guardian.
        return groupRepository.addGuardian(groupId, membershipId, guardian)
    }
}
