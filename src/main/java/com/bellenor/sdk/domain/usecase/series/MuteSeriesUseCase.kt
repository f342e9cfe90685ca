/*
 * Sets or clears the muted state of one series through the repository; both the series id and the
 * muted flag are fixed when the use case is built.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MuteSeriesUseCase(
    private val seriesId: String,
    private val muted: Boolean
) : ActionUseCase<Unit>() {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    /**
     * Returns Unit, so the caller only learns whether the repository call completed or threw.
     */
    override suspend fun execute() {
        seriesRepository.muteSeries(seriesId, muted)
    }
}
