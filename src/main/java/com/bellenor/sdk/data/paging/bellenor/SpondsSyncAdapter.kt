/*
 * Fetches and stores up to count sponds from an optional position, returns the number inserted,
 * and exposes the stored position.
 */
package com.bellenor.sdk.data.paging.bellenor

import com.bellenor.sdk.domain.exception.ApiFailureException

import io.ktor.serialization.JsonConvertException

interface SpondsSyncAdapter {

    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun fetchAndSaveSponds(count: Int, syncPosition: BellenorSyncPosition? = null): Int

    suspend fun getSyncPosition(): BellenorSyncPosition?

}
