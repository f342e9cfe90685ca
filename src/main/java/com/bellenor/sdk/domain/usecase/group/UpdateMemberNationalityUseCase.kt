/*
 * Forwards a nationality change for one group member to the group repository, passing the country
 * code through unchanged.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for updating a member's nationality in a group.
 */
class UpdateMemberNationalityUseCase(
    private val groupId: String,
    private val memberId: String,
    private val iso3CountryCode: String
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The code's length and format are not checked here; the string given at construction
        // reaches the repository as is.
        groupRepository.updateMemberNationality(groupId, memberId, iso3CountryCode)
    }
}
