/*
 * Fetches the profile context of one profile within one group, passing both ids to the repository
 * in group-then-profile order; null is returned when the repository yields none.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryGroupProfileUseCase(
    private val groupId: String,
    private val profileId: String,
) : ActionUseCase<ProfileContext?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): ProfileContext? = groupRepository.queryProfile(groupId, profileId)
}
