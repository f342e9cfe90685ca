/*
 * Refreshes one series by id: execute passes the stored seriesId to the repository, which Koin's
 * inject resolves lazily from the SDK container on first use.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case: refresh a series. Resolves [SeriesRepository] via Koin.
 */
class RefreshSeriesUseCase(private val seriesId: String) : ActionUseCase<Unit>() {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    override suspend fun execute() {
        seriesRepository.refreshSeries(seriesId = seriesId)
    }
}
