/*
 * Pays with a payment intent, passing both ids and the save flag to the repository and returning
 * its nullable next action unchanged.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.domain.model.payment.PaymentNextAction

class PerformPaymentWithIntentUseCase(
    private val paymentId: String,
    private val intentId: String,
    private val save: Boolean,
) : PerformPaymentUseCase() {
    override suspend fun execute(): PaymentNextAction? {
        return repository.performPaymentWithIntent(paymentId, intentId, save)
    }
}
