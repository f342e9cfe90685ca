/*
 * Feeds PaymentReceiptPagingSource with received payment history; the base class owns keys,
 * duplicate removal and end detection.
 */
package com.bellenor.sdk.data.paging

import com.bellenor.sdk.data.network.api.PaymentApi
import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.domain.exception.ApiFailureException
import io.ktor.serialization.JsonConvertException

/**
 * A paging source to load payment receipts for older received payment history.
 */
internal class ReceivedPaymentReceiptPagingSource(
    private val paymentApi: PaymentApi,
) : PaymentReceiptPagingSource() {
    @Throws(ApiFailureException::class, JsonConvertException::class)
    override suspend fun loadReceipts(maxCount: Int, maxEndTimestamp: String?): List<ApiPaymentReceipt> {
        // Both arguments pass through untouched; maxEndTimestamp is null on the first load or a
        // refresh.
        return paymentApi.getReceivedHistory(maxCount, maxEndTimestamp)
    }
}
