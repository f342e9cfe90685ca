/*
 * Asks the series repository to refresh the payment details of one series id, as a suspending
 * action that returns Unit.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RefreshSeriesPaymentDetailsUseCase(private val seriesId: String) : ActionUseCase<Unit>() {
    /**
     * Koin resolves this lazily, the first time execute reads it.
     */
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    override suspend fun execute() {
        seriesRepository.refreshPaymentDetails(seriesId)
    }
}
