/*
 * Updates the payment details of one Bellenor event by passing the event id and payment to the
 * lazily injected BellenorRepository.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for updating payment details on a Bellenor event.
 */
class UpdateBellenorPaymentUseCase(
    private val bellenorId: String,
    private val payment: EventPaymentDetails?,
) : ActionUseCase<Unit>() {

    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    override suspend fun execute() {
        // payment may be null, and null is forwarded as is rather than skipped.
        bellenorRepository.updatePaymentDetails(bellenorId = bellenorId, payment = payment)
    }
}
