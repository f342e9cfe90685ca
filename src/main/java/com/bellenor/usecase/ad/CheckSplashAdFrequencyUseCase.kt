/*
 * Returns the AdRepository's splash-ad frequency check unchanged, with the repository injected
 * lazily from SdkKoin.
 */
package com.bellenor.usecase.ad

import com.bellenor.repository.AdRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CheckSplashAdFrequencyUseCase : ActionUseCase<Boolean>() {

    private val repository by SdkKoin.inject<AdRepository>()

    override suspend fun execute(): Boolean {
        return repository.checkSplashAdFrequency()
    }
}
