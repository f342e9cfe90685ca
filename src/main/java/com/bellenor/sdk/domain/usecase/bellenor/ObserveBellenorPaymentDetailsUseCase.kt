/*
 * Streams the event payment details of one bellenor by forwarding its fixed id to the lazily
 * injected repository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObserveBellenorPaymentDetailsUseCase(
    private val bellenorId: String,
) : FlowUseCase<EventPaymentDetails> {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Unlike the comment thread flow, this one's elements are non-null.
     */
    override operator fun invoke(): Flow<EventPaymentDetails> = bellenorRepository.observePaymentDetails(bellenorId)
}
