package com.bellenor.usecase.ad

import com.bellenor.ad.AdUnit
import com.bellenor.repository.AdRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for checking if an ad unit can be displayed based on its frequency limit.
 */
class CheckFrequencyUseCase(
    private val adUnit: AdUnit,
) : ActionUseCase<Boolean>() {

    /**
     * Resolved lazily from SdkKoin on first access. The SDK's Koin container must be started
     * before execute runs.
     */
    private val repository: AdRepository by SdkKoin.inject()

    /**
     * Executes the frequency check.
     *
     * @return the repository's frequency limit result for the ad unit
     */
    override suspend fun execute(): Boolean {
        return repository.checkFrequencyLimit(adUnit)
    }
}
