/*
 * Checks, through the series repository, whether the series with the id given at construction
 * exists, and returns the answer from a suspending action.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ExistsSeriesUseCase(private val seriesId: String) : ActionUseCase<Boolean>() {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    /**
     * The id is fixed per instance, so checking another series needs a new use case.
     */
    override suspend fun execute(): Boolean =
        seriesRepository.existsSeries(seriesId)
}
