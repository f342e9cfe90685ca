/*
 * Fetches payment receipts from the remote API and saves them locally, returning the count, and
 * exposes the timestamp that append paging resumes from.
 */
package com.bellenor.sdk.data.paging.payment

import com.bellenor.sdk.domain.exception.ApiFailureException

import io.ktor.serialization.JsonConvertException

interface PaymentReceiptsSyncAdapter {
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun fetchAndSaveReceipts(
        count: Int,
        maxTimestamp: Long? = null
    ): Int

    suspend fun getSyncTimestamp(): Long?
}
