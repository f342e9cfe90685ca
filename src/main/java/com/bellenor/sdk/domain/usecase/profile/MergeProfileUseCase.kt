/*
 * Merges a profile through the repository, using a profile id and an update code. It then triggers
 * SyncNewActivities, passing 3000L as well.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MergeProfileUseCase(
    private val profileId: String,
    private val updateCode: String,
) : ActionUseCase<Unit>() {

    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        profileRepository.mergeProfile(profileId, updateCode)
        // This is skipped when mergeProfile throws, because the exception leaves execute first.
        SyncManager.trigger(3000L, "SyncNewActivities")
    }
}
