/*
 * Carries a timezone string, fixed at construction, into the profile repository when the action is
 * executed.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateMyTimezoneUseCase(
    private val timezone: String,
) : ActionUseCase<Unit>() {

    /**
     * Looked up through SdkKoin lazily, on first use inside execute.
     */
    private val profileRepository by SdkKoin.inject<ProfileRepository>()

    override suspend fun execute() {
        profileRepository.updateMyTimezone(timezone)
    }
}
