/*
 * Pages receipts toward older history for Paging: subclasses supply loadReceipts, and load turns
 * each batch into a page keyed by the last receipt's timestamp plus that batch's ids. The next
 * load requests receipts bounded by that timestamp, drops ids already shown, and stops on a short
 * or fully repeated batch.
 */
package com.bellenor.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.model.payment.ApiPaymentReceipt
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import io.ktor.serialization.JsonConvertException

/**
 * The base paging source for fetching and displaying user's payment history.
 */
internal sealed class PaymentReceiptPagingSource : PagingSource<PaymentReceiptPagingSource.Key, PaymentReceipt>() {
    data class Key(
        val maxEndTimestamp: String,
        val prevIds: Set<String>,
    )

    @Throws(ApiFailureException::class, JsonConvertException::class)
    protected abstract suspend fun loadReceipts(maxCount: Int, maxEndTimestamp: String?): List<ApiPaymentReceipt>

    /**
     * Lets Paging accept a key equal to an earlier one without throwing.
     */
    override val keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, PaymentReceipt> {
        if (params is LoadParams.Prepend) {
            // Don't support prepend load request.
            return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null,
            )
        }

        return try {
            val key = params.key
            val receipts = loadReceipts(
                maxCount = params.loadSize,
                maxEndTimestamp = key?.maxEndTimestamp,
            )
            // Drop receipts already returned by the previous page
            val filteredReceipts = key?.prevIds?.takeIf { it.isNotEmpty() }?.let { prevIds ->
                receipts.filter { !prevIds.contains(it.id) }
            } ?: receipts
            // Taken from the unfiltered list, so the bound advances even when repeats were
            // dropped; prevIds covers only this batch, not earlier ones.
            val maxTimestamp = receipts.lastOrNull()?.timestamp
            val nextKey = maxTimestamp?.let {
                Key(
                    maxEndTimestamp = it.toString(),
                    prevIds = receipts.map { receipt -> receipt.id }.toSet(),
                )
            }
            // With loadSize 20, a batch of 20 holding 3 repeats yields 17 items and a next key,
            // while a batch of 12, or of 20 repeats, gives no next key and ends paging.
            LoadResult.Page(
                data = filteredReceipts.map(ApiPaymentReceipt::toDomain),
                prevKey = null,
                nextKey = nextKey?.takeIf { filteredReceipts.isNotEmpty() && receipts.size >= params.loadSize },
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null makes a refresh start again from the newest receipts with no bound.
     */
    override fun getRefreshKey(state: PagingState<Key, PaymentReceipt>): Key? {
        return null
    }
}
