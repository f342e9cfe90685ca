/*
 * Pays with a payment method, passing both ids and the save flag to the repository and returning
 * its nullable next action unchanged.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.domain.model.payment.PaymentNextAction

class PerformPaymentWithMethodUseCase(
    private val paymentId: String,
    private val methodId: String,
    private val save: Boolean,
) : PerformPaymentUseCase() {
    override suspend fun execute(): PaymentNextAction? {
        return repository.performPaymentWithMethod(paymentId, methodId, save)
    }
}
