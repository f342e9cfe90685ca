/*
 * Exposes the repository's flow of one series, keyed by the id given at construction, with
 * nullable Series values.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveSeriesUseCase(private val seriesId: String) : FlowUseCase<Series?> {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    /**
     * Each call returns whatever flow the repository hands back for the same fixed id.
     */
    override fun invoke(): Flow<Series?> =
        seriesRepository.observeSeries(seriesId)
}
