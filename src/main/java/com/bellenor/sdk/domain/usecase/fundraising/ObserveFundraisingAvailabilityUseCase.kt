/*
 * Streams the fundraising availability from its own repository; the element type is non-null, so
 * callers get no missing value at this layer.
 */
package com.bellenor.sdk.domain.usecase.fundraising

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.domain.repository.FundraisingAvailabilityRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveFundraisingAvailabilityUseCase : FlowUseCase<FundraisingAvailability> {
    /**
     * Resolved lazily via Koin when invoke() first runs.
     */
    private val repository: FundraisingAvailabilityRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<FundraisingAvailability> = repository.observeAvailability()
}
