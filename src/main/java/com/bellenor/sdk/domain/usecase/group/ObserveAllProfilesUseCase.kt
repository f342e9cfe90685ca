/*
 * Exposes the profile repository's all-profiles stream as a parameterless flow use case, though it
 * sits in the group package.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Emits a map of profileId to [Profile] for all profiles.
 */
class ObserveAllProfilesUseCase : FlowUseCase<Map<String, Profile>?> {
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    /**
     * The element type is nullable, so collectors must handle null emissions as well as maps.
     */
    override fun invoke(): Flow<Map<String, Profile>?> = profileRepository.observeAllProfiles()
}
