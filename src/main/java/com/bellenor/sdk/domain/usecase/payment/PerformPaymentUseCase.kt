/*
 * Sealed base for the card, intent and method payment use cases, each returning a nullable next
 * payment action.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentNextAction
import com.bellenor.sdk.domain.repository.PaymentReceiptRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

sealed class PerformPaymentUseCase : ActionUseCase<PaymentNextAction?>() {
    /**
     * Public and lazily injected so that subclasses can reach it.
     */
    val repository: PaymentReceiptRepository by SdkKoin.inject()
}
