/*
 * Turns targeted ads on or off by passing the constructor flag to the profile repository when
 * execute runs, with the class marked deprecated so every use of it is flagged.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for disabling/enabling targeted ads.
 */
@Deprecated("the isTargetedAdsDisabled field is deprecated, so we might never use this use case any more")
class ToggleTargetedAdsUseCase(
    private val disabled: Boolean,
) : ActionUseCase<Unit>() {
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    /**
     * Suspends until the repository call finishes; nothing here catches its exceptions.
     */
    override suspend fun execute() {
        profileRepository.toggleTargetedAds(disabled)
    }
}
