/*
 * Streams the repository's profiles for a fixed set of ids as a map. Unlike the single-profile
 * stream, its element type is non-null.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveProfilesUseCase(
    private val profileIds: Set<String>,
) : FlowUseCase<Map<String, Profile>> {

    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override fun invoke(): Flow<Map<String, Profile>> =
        profileRepository.observeProfiles(profileIds)
}
