/*
 * Turns partner promotions on or off by passing the flag fixed at construction to the profile
 * repository when execute runs.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for disabling/enabling partner promotions.
 */
class TogglePartnerPromotionsUseCase(
    private val disabled: Boolean,
) : ActionUseCase<Unit>() {
    /**
     * Resolved lazily from the SDK's Koin container on first use.
     */
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        profileRepository.togglePartnerPromotions(disabled)
    }
}
