/*
 * On execute, sends the group id, member id and date of birth to the group repository's
 * date-of-birth update.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateMemberDobUseCase(
    private val groupId: String,
    private val memberId: String,
    private val dateOfBirth: String,
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The date stays a plain string, and its format is not checked here.
        groupRepository.updateMemberDob(groupId, memberId, dateOfBirth)
    }
}
