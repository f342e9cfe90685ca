/*
 * Joins a payment entry for one recipient by passing all four constructor values to the repository
 * in one suspending call, and returns its required-payment result, which may be null.
 */
package com.bellenor.sdk.domain.usecase.bellenor

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment
import com.bellenor.sdk.domain.repository.BellenorRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class JoinPaymentBellenorUseCase(
    private val bellenorId: String,
    private val recipientId: String,
    private val skipPayment: Boolean,
    private val payWithPaymentSheet: Boolean,
) : ActionUseCase<BellenorRequiredPayment?>() {
    private val bellenorRepository: BellenorRepository by SdkKoin.inject()

    /**
     * Every flag goes through unchanged; a null result comes straight from the repository and is
     * not made here.
     */
    override suspend fun execute(): BellenorRequiredPayment? {
        return bellenorRepository.joinPaymentBellenor(
            bellenorId = bellenorId,
            recipientId = recipientId,
            skipPayment = skipPayment,
            payWithPaymentSheet = payWithPaymentSheet,
        )
    }
}
