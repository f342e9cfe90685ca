/*
 * Passes the disabled flag, fixed at construction, to the profile repository's cashback-promotions
 * toggle when executed, so each instance always sends the same value.
 */
package com.bellenor.sdk.domain.usecase.profile

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class ToggleCashbackPromotionsUseCase(
    private val disabled: Boolean,
) : ActionUseCase<Unit>() {
    private val profileRepository: ProfileRepository by SdkKoin.inject()

    override suspend fun execute() {
        profileRepository.toggleCashbackPromotions(disabled)
    }
}
