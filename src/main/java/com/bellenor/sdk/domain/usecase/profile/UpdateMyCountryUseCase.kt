package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Modifies the current user's country.
 *
 * @param countryCode A string representing the country to set for the user.
 */
class UpdateMyCountryUseCase(
    private val countryCode: String,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin on first access, so the lookup happens when execute runs.
     */
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        profileRepository.updateMyCountry(countryCode)
        // This runs only after the country update returns, so a failed update never starts this
        // sync.
        SyncManager.trigger("SyncFundraisingAvailability")
    }
}
