/*
 * Retries the payment of one instalment within a subscription and returns the subscription the
 * repository yields afterwards.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Both identifiers are fixed at construction, so each instance is bound to one subscription and
 * one instalment.
 */
public class RetrySubscriptionPaymentUseCase(
    private val subscriptionId: String,
    private val instalmentId: String,
) : ActionUseCase<PaymentSubscription>() {
  private val repository: PaymentSubscriptionRepository by SdkKoin.inject()

  override suspend fun execute(): PaymentSubscription =
      repository.retrySubscriptionPayment(subscriptionId, instalmentId)
}
