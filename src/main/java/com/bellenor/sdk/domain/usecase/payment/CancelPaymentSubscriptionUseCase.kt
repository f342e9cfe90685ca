package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Cancels a payment subscription.
 *
 * @param subscriptionId Identifier of the subscription to cancel.
 */
class CancelPaymentSubscriptionUseCase(
    private val subscriptionId: String,
) : ActionUseCase<PaymentSubscription>() {
    /**
     * Resolved lazily from SdkKoin on first use, not at construction.
     */
    private val repository: PaymentSubscriptionRepository by SdkKoin.inject()

    /**
     * Sends the cancellation request for the specified subscription.
     *
     * @return The subscription returned by the repository.
     */
    override suspend fun execute(): PaymentSubscription {
        // The id is passed unchecked, so a blank id is not rejected here.
        return repository.cancelSubscription(subscriptionId)
    }
}
