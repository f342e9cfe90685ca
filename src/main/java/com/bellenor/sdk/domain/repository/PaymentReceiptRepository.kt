/*
 * Contract for payment receipts: paged streams of received and performed receipts, paging per
 * group, single-receipt observe and query, and three ways to pay a payment: by method, by saved
 * card or by intent. Each pay call may return a PaymentNextAction or null.
 */
package com.bellenor.sdk.domain.repository

import androidx.paging.PagingData
import com.bellenor.sdk.domain.model.payment.PaymentNextAction
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import kotlinx.coroutines.flow.Flow

interface PaymentReceiptRepository {
    /**
     * These two streams are properties and take no arguments, unlike the per-group flow below.
     */
    val receivedPagingFlow: Flow<PagingData<PaymentReceipt>>
    val performedPagingFlow: Flow<PagingData<PaymentReceipt>>

    fun getGroupPagingFlow(groupId: String): Flow<PagingData<PaymentReceipt>>

    fun observePaymentReceipt(receiptId: String): Flow<PaymentReceipt?>

    /**
     * This is a one-shot nullable read, while observePaymentReceipt keeps emitting. The card path
     * takes no save flag, while the method and intent paths do.
     */
    suspend fun queryPaymentReceipt(receiptId: String): PaymentReceipt?

    suspend fun performPaymentWithMethod(paymentId: String, methodId: String, save: Boolean): PaymentNextAction?

    suspend fun performPaymentWithCard(paymentId: String, cardId: String): PaymentNextAction?

    suspend fun performPaymentWithIntent(paymentId: String, intentId: String, save: Boolean): PaymentNextAction?
}
