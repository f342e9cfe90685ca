/*
 * Streams fundraising availability with no parameters, so every instance forwards the same
 * repository call and returns its flow unchanged.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.domain.repository.FundraisingAvailabilityRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Get fundraising availability.
 */
class GetFundraisingAvailabilityUseCase : FlowUseCase<FundraisingAvailability> {

    /**
     * Injected lazily from Koin, so resolution happens on the first invoke rather than at
     * construction.
     */
    private val repository: FundraisingAvailabilityRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<FundraisingAvailability> {
        return repository.observeAvailability()
    }
}
