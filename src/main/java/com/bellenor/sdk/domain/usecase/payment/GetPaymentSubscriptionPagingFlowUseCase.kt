/*
 * Exposes a paged stream of payment subscriptions filtered by a set of statuses, delegating the
 * flow's creation to the repository.
 */
package com.bellenor.sdk.domain.usecase.payment

import androidx.paging.PagingData
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.repository.PaymentSubscriptionRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

class GetPaymentSubscriptionPagingFlowUseCase(
    private val status: Set<PaymentSubscription.Status>,
) : FlowUseCase<PagingData<PaymentSubscription>> {
    private val repository: PaymentSubscriptionRepository by SdkKoin.inject()

    /**
     * This class keeps no reference to the returned flow, so each call delegates again.
     */
    override operator fun invoke(): Flow<PagingData<PaymentSubscription>> {
        return repository.getPagingFlow(status)
    }
}
