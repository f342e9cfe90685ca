/*
 * Fetches one series by id once, as a suspending action that returns a nullable Series, unlike the
 * flow-based observe use case.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QuerySeriesUseCase(private val seriesId: String) : ActionUseCase<Series?>() {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    override suspend fun execute(): Series? =
        seriesRepository.querySeries(seriesId)
}
