/*
 * Exposes the repository's contact-point stream unchanged. Emissions are nullable, so collectors
 * must handle a null list as well as an empty one.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveContactPointsUseCase : FlowUseCase<List<ContactPoint>?> {

    /**
     * Koin resolves this lazily through SdkKoin, so Koin must be running before invoke is first
     * called.
     */
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override fun invoke(): Flow<List<ContactPoint>?> =
        profileRepository.observeContactPoints()
}
