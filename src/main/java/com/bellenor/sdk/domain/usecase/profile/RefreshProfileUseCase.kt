/*
 * Refreshes the profile with the given id through the profile repository and hands back the
 * nullable result unchanged.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case class for refreshing the profile with a certain id.
 */
class RefreshProfileUseCase(
    private val profileId: String
) : ActionUseCase<Profile?>() {

    private val profileRepository by SdkKoin.inject<ProfileRepository>()

    /**
     * The id fixed at construction is used on every execution, so one instance refreshes only that
     * profile.
     */
    override suspend fun execute(): Profile? {
        return profileRepository.refreshProfile(profileId)
    }
}
