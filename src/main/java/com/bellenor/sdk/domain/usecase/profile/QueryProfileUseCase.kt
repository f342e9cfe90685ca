/*
 * Fetches a single profile by the id given at construction through the profile repository, passing
 * back its nullable result.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case class for querying the profile with a certain id.
 */
class QueryProfileUseCase(
    private val profileId: String
) : ActionUseCase<Profile?>() {

    /**
     * Resolved lazily from the SDK's Koin container on first access.
     */
    private val repository by SdkKoin.inject<ProfileRepository>()

    override suspend fun execute(): Profile? {
        return repository.queryProfile(profileId)
    }
}
