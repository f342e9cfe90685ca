/*
 * On execute, forwards the group id, member id and country code unchanged to the group
 * repository's country update.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateMemberCountryUseCase(
    private val groupId: String,
    private val memberId: String,
    private val iso3CountryCode: String,
) : ActionUseCase<Unit>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        // The code is sent as given, with no length or case check here.
        groupRepository.updateMemberCountry(groupId, memberId, iso3CountryCode)
    }
}
