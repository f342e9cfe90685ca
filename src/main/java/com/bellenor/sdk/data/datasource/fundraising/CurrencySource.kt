package com.bellenor.sdk.data.datasource.fundraising

import com.bellenor.sdk.data.database.model.DbCurrency
import com.bellenor.sdk.data.network.model.ApiCurrency
import com.bellenor.sdk.domain.exception.ApiFailureException
import io.ktor.serialization.JsonConvertException

/**
 * Splits currency lookup into a local cache read, a remote fetch and a cache write. Callers decide
 * when to fall back to remote and when to store.
 */
interface CurrencySource {

    /**
     * Get a currency from local cache by the given [code] string
     */
    fun getLocalCurrency(code: String): DbCurrency?

    /**
     * Get a currency from remote by the given [code] string
     */
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun getRemoteCurrency(code: String): ApiCurrency

    /**
     * Save the currency to local cache
     */
    fun saveLocalCurrency(currency: DbCurrency)
}
