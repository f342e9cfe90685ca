/*
 * Forwards a gender change for one group member to the group repository, using the group, member
 * and gender fixed when the use case is built.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for updating a member's gender in a group.
 */
class UpdateMemberGenderUseCase(
    private val groupId: String,
    private val memberId: String,
    private val gender: Gender
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from the SDK's Koin container on first access, which happens inside execute.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.updateMemberGender(groupId, memberId, gender)
    }
}
