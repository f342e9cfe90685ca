/*
 * Hands out the series repository's flow of payment details for one series id as a flow use case;
 * its values may be null.
 */
package com.bellenor.sdk.domain.usecase.series

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.repository.SeriesRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveSeriesPaymentDetailsUseCase(private val seriesId: String) :
    FlowUseCase<EventPaymentDetails?> {
    private val seriesRepository: SeriesRepository by SdkKoin.inject()
    /**
     * This is not suspending: invoke only returns the repository's flow, and collecting it is left
     * to the caller.
     */
    override fun invoke(): Flow<EventPaymentDetails?> =
        seriesRepository.observePaymentDetails(seriesId)
}
