/*
 * Asks the subscription repository to refresh one subscription by id and returns Unit, so callers
 * get no refreshed value from this call.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class RefreshPaymentSubscriptionUseCase(
    private val subscriptionId: String,
) : ActionUseCase<Unit>() {
    private val repository: PaymentSubscriptionRepository by SdkKoin.inject()

    override suspend fun execute() {
        repository.refresh(subscriptionId)
    }
}
