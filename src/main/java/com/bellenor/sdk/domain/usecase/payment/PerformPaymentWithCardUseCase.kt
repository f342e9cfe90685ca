/*
 * Pays the given payment with a saved card by passing both ids to the receipt repository and
 * returning its next action.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.domain.model.payment.PaymentNextAction

class PerformPaymentWithCardUseCase(
    private val paymentId: String,
    private val cardId: String,
) : PerformPaymentUseCase() {
    override suspend fun execute(): PaymentNextAction? {
        return repository.performPaymentWithCard(paymentId, cardId)
    }
}
