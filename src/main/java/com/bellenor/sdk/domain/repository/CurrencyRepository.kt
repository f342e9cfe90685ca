/*
 * Contract for currencies keyed by code: a cache request, a StateFlow of the whole cache map, a
 * per-code Flow, and a one-off lookup that may return null.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface CurrencyRepository {
    fun ensureCurrencyCached(code: String)

    val currencyCacheFlow: StateFlow<Map<String, Currency>>

    fun observeCurrency(code: String): Flow<Currency>

    suspend fun getCurrency(code: String): Currency?
}
