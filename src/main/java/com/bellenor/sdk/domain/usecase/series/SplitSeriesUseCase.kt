package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.series.EditedSeries
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case: split the series at [ordinal] using the edited [series] data.
 * Resolves [SeriesRepository] via Koin and returns the resulting [Series].
 */
class SplitSeriesUseCase(
    private val seriesId: String,
    private val ordinal: Int,
    private val clearResponse: Boolean,
    private val notifyRecipients: Boolean,
    private val series: EditedSeries,
) : ActionUseCase<Series>() {
    /**
     * Looked up lazily via Koin when execute first runs.
     */
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    /**
     * Named arguments keep clearResponse and notifyRecipients from being swapped silently, since
     * both are Boolean and the compiler cannot tell them apart.
     */
    override suspend fun execute(): Series =
        seriesRepository.splitSeries(
            seriesId = seriesId,
            ordinal = ordinal,
            clearResponse = clearResponse,
            notifyRecipients = notifyRecipients,
            series = series,
        )
}
