/*
 * Asks the subscription repository to switch a subscription's payment method, forwarding the
 * subscription id and four optional references unchanged and returning the subscription the
 * repository gives back.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ChangeSubscriptionPaymentMethodUseCase(
    private val subscriptionId: String,
    private val methodId: String?,
    private val setupId: String?,
    private val intentId: String?,
    private val cardId: String?,
) : ActionUseCase<PaymentSubscription>() {
    private val repository: PaymentSubscriptionRepository by SdkKoin.inject()

    override suspend fun execute(): PaymentSubscription {
        return repository.changePaymentMethod(
            subscriptionId = subscriptionId,
            methodId = methodId,
            setupId = setupId,
            intentId = intentId,
            cardId = cardId,
        )
    }
}
