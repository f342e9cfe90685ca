/*
 * Supplies PaymentReceiptPagingSource with the receipts of one group, fixed by the groupId given
 * at construction.
 */
package com.bellenor.sdk.data.paging

import com.bellenor.sdk.data.network.api.PaymentApi
import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.domain.exception.ApiFailureException
import io.ktor.serialization.JsonConvertException

/**
 * A paging source to load payment receipts for older group payment history.
 */
internal class GroupPaymentReceiptPagingSource(
    private val paymentApi: PaymentApi,
    private val groupId: String,
) : PaymentReceiptPagingSource() {
    @Throws(ApiFailureException::class, JsonConvertException::class)
    override suspend fun loadReceipts(maxCount: Int, maxEndTimestamp: String?): List<ApiPaymentReceipt> {
        // Page size and timestamp bound pass through unchanged; the bound is null on a load
        // without a key.
        return paymentApi.getGroupPaymentReceipts(groupId, maxCount, maxEndTimestamp)
    }
}
