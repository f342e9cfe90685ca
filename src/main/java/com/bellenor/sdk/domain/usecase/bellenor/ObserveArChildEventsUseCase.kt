/*
 * Streams the AR child event overviews of one bellenor by handing the id fixed at construction
 * straight to the repository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveArChildEventsUseCase(
    private val bellenorId: String,
) : FlowUseCase<List<BellenorOverview>> {
    /**
     * Koin resolves this lazily, on the first invoke rather than at construction.
     */
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<BellenorOverview>> =
        bellenorRepository.observeArChildEvents(bellenorId)
}
