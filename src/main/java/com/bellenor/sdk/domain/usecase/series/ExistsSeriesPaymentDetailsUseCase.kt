/*
 * Checks, through the series repository, whether payment details exist for the series id given at
 * construction, and returns that Boolean from a suspending action.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ExistsSeriesPaymentDetailsUseCase(private val seriesId: String) : ActionUseCase<Boolean>() {
    /**
     * Koin resolves this lazily, the first time execute reads it.
     */
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    override suspend fun execute(): Boolean =
        seriesRepository.existsPaymentDetails(seriesId)
}
