/*
 * Asks the profile repository to refresh the current user's own profile and returns its nullable
 * MyProfile result unchanged.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case class for refreshing my profile data.
 */
class RefreshMyProfileUseCase : ActionUseCase<MyProfile?>() {

    private val profileRepository by SdkKoin.inject<ProfileRepository>()

    /**
     * Takes no input, so the repository alone determines which profile is refreshed.
     */
    override suspend fun execute(): MyProfile? {
        return profileRepository.refreshMyProfile()
    }
}
