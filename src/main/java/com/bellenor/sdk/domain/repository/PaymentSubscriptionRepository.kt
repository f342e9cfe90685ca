/*
 * Contract for payment subscriptions: paging filtered by status, observing, existence checks,
 * refreshing one or all, and changes such as cancelling, swapping the payment method and retrying
 * an instalment. Each change returns the resulting PaymentSubscription.
 */
package com.bellenor.sdk.domain.repository

import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import kotlinx.coroutines.flow.Flow

interface PaymentSubscriptionRepository {

    /**
     * Paging is filtered by a set of statuses, so one stream can cover several statuses.
     */
    fun getPagingFlow(status: Set<PaymentSubscription.Status>): Flow<PagingData<PaymentSubscription>>

    fun observeSubscription(subscriptionId: String): Flow<PaymentSubscription?>

    /**
     * checkExists gives a plain Boolean for an id, without loading the subscription into a Flow.
     */
    suspend fun checkExists(subscriptionId: String): Boolean

    suspend fun refresh(subscriptionId: String)

    suspend fun refreshAll()

    suspend fun cancelSubscription(subscriptionId: String): PaymentSubscription

    /**
     * All four sources are nullable; this contract does not state which combination is required.
     */
    suspend fun changePaymentMethod(
        subscriptionId: String,
        methodId: String?,
        setupId: String?,
        intentId: String?,
        cardId: String?
    ): PaymentSubscription

    /**
     * A retry targets one instalment of the subscription, by instalmentId.
     */
    suspend fun retrySubscriptionPayment(subscriptionId: String, instalmentId: String): PaymentSubscription
}
