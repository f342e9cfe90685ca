package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to query a profile in the context of a specific group.
 */
class QueryProfileInGroupUseCase(
    private val groupId: String,
    private val profileId: String,
) : ActionUseCase<ProfileContext?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): ProfileContext? {
        // Both ids are plain strings, so swapping groupId and profileId still compiles; keep group
        // first, profile second.
        return groupRepository.queryProfile(groupId, profileId)
    }
}
