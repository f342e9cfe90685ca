/*
 * Asks the payment subscription repository to refresh all subscriptions, returning nothing.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

public class RefreshPaymentSubscriptionsUseCase : ActionUseCase<Unit>() {
  /**
   * Resolved lazily from the SDK's Koin container on first use.
   */
  private val repository: PaymentSubscriptionRepository by SdkKoin.inject()

  override suspend fun execute() {
    repository.refreshAll()
  }
}
