/*
 * Exposes one payment subscription, picked by the id given at construction, as a flow of nullable
 * values that comes straight from the subscription repository.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class ObservePaymentSubscriptionUseCase(
    private val subscriptionId: String,
) : FlowUseCase<PaymentSubscription?> {
    /**
     * Koin's inject is lazy, so the repository is looked up in SdkKoin on first use, not when the
     * use case is built.
     */
    private val repository: PaymentSubscriptionRepository by SdkKoin.inject()

    override fun invoke(): Flow<PaymentSubscription?> {
        return repository.observeSubscription(subscriptionId)
    }
}
