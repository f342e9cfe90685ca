/*
 * Deletes an event series by passing seriesId, fromOrdinal, quiet and the optional reason
 * unchanged to the series repository, which is resolved lazily from the SDK's Koin container.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for deleting an event series.
 */
class DeleteSeriesUseCase(
    private val seriesId: String,
    private val fromOrdinal: Int,
    private val quiet: Boolean,
    private val reason: String? = null
) : ActionUseCase<Unit>() {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()

    override suspend fun execute() {
        // Any failure from the repository reaches the caller.
        seriesRepository.deleteSeries(seriesId, fromOrdinal, quiet, reason)
    }
}
