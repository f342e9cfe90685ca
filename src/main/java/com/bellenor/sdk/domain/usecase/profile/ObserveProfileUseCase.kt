/*
 * Streams one profile straight from the repository, using the id fixed at construction. A null
 * emission reaches collectors unchanged.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveProfileUseCase(
    private val profileId: String,
) : FlowUseCase<Profile?> {

    private val profileRepository: ProfileRepository by SdkKoin.inject()

    /**
     * Each invoke call asks the repository again with the same profileId.
     */
    override fun invoke(): Flow<Profile?> =
        profileRepository.observeProfile(profileId)
}
