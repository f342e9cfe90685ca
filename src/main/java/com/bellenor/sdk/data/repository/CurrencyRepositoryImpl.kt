/*
 * Serves currencies by code from an in-memory map published as a StateFlow, then the local
 * database, then the remote API. Lookups go through getCurrency, which answers from the map or
 * runs fetchCurrency on the IO dispatcher. fetchCurrency stores API results in the database and
 * adds each result to the shared map. Failures become null, not exceptions.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.CurrencyDao
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.CurrencyApi
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.repository.CurrencyRepository
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.coroutine.KeyedCoroutineSyncExecutor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CurrencyRepositoryImpl(
    private val currencyApi: CurrencyApi,
    private val currencyDao: CurrencyDao,
) : CurrencyRepository {

    private val logger = Logger("CurrencyRepository")
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val fetchExecutor = KeyedCoroutineSyncExecutor<String, Currency>()

    /**
     * Codes with a background fetch in flight, shared across threads so concurrent callers see
     * each other's entries.
     */
    private val prefetchingCodes = ConcurrentHashMap.newKeySet<String>()

    private val _currencyCacheFlow = MutableStateFlow<Map<String, Currency>>(emptyMap())
    override val currencyCacheFlow: StateFlow<Map<String, Currency>> =
        _currencyCacheFlow.asStateFlow()

    // ---------- Public API ----------

    override fun ensureCurrencyCached(code: String) {
        if (_currencyCacheFlow.value.containsKey(code)) return
        // add returns false when a prefetch for this code is already running, so only one launch
        // happens per code at a time.
        if (!prefetchingCodes.add(code)) return

        coroutineScope.launch {
            try {
                getCurrency(code)
            } finally {
                // Removed in finally so a failed or cancelled fetch does not block later
                // prefetches of the same code.
                prefetchingCodes.remove(code)
            }
        }
    }

    override suspend fun getCurrency(code: String): Currency? {
        _currencyCacheFlow.value[code]?.let { return it }
        return withContext(Dispatchers.IO) {
            fetchCurrency(code)
        }
    }

    override fun observeCurrency(code: String): Flow<Currency> = flow {
        val fromFetch = getCurrency(code)
        // On success a single value is emitted and the flow completes; only a null result switches
        // to following the database row, skipping null rows.
        if (fromFetch != null) {
            emit(fromFetch)
        } else {
            emitAll(currencyDao.observeByCode(code).mapNotNull { it?.toDomain() })
        }
    }.distinctUntilChanged()

    // ---------- Internals ----------

    private suspend fun fetchCurrency(code: String): Currency? = try {
        fetchExecutor.execute(code) {
            var entity = currencyDao.getByCode(code)
            if (entity == null) {
                entity = currencyApi.getCurrency(code).toDb()
                currencyDao.upsert(entity)
            }
            val domain = entity.toDomain()
            // update retries the merge if another fetch changed the map meanwhile, so other codes'
            // entries are kept.
            _currencyCacheFlow.update { currentCache ->
                currentCache + (code to domain)
            }
            domain
        }
    } catch (t: Throwable) {
        logger.error(t) { "code: $code" }
        null
    }
}
