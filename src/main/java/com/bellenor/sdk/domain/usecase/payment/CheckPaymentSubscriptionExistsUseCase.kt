/*
 * Checks through the subscription repository whether a subscription with the given id exists,
 * returning its Boolean answer directly.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class CheckPaymentSubscriptionExistsUseCase(
    private val subscriptionId: String,
) : ActionUseCase<Boolean>() {
    /**
     * Injected lazily from SdkKoin on first use.
     */
    private val repository: PaymentSubscriptionRepository by SdkKoin.inject()

    override suspend fun execute(): Boolean {
        return repository.checkExists(subscriptionId)
    }
}
