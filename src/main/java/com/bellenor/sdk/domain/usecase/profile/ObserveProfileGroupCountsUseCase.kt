/*
 * Passes the repository's profile-group-count stream through without transforming it. Null values
 * reach collectors as they are.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveProfileGroupCountsUseCase : FlowUseCase<ProfileGroupCounts?> {

    /**
     * Koin resolves this lazily through SdkKoin on first access, not at construction.
     */
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override fun invoke(): Flow<ProfileGroupCounts?> =
        profileRepository.observeProfileGroupCounts()
}
