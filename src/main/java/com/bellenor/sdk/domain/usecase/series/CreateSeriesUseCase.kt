package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.series.EditedSeries
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.sdk.domain.repository.GroupTodoRepository
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for creating an event series.
 */
class CreateSeriesUseCase(
    private val series: EditedSeries,
) : ActionUseCase<Series>() {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    private val todoRepository: GroupTodoRepository by SdkKoin.inject()

    override suspend fun execute(): Series {
        val result = seriesRepository.createSeries(series).also {
            todoRepository.setEventCreated(series.groupId)
        }

        return result
    }
}
