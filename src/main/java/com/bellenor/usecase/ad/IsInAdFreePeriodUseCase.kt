/*
 * Asks the AdRepository, injected lazily from SdkKoin, whether an ad-free period is active and
 * returns its answer.
 */
package com.bellenor.usecase.ad

import com.bellenor.repository.AdRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class IsInAdFreePeriodUseCase : ActionUseCase<Boolean>() {

    private val repository by SdkKoin.inject<AdRepository>()

    override suspend fun execute(): Boolean {
        return repository.isInAdFreePeriod()
    }
}
