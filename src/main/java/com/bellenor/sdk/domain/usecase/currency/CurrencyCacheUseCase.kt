package com.bellenor.sdk.domain.usecase.currency

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.repository.CurrencyRepository
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.inject

/**
 * Access to the currency cache.
 */
public class CurrencyCacheUseCase internal constructor() {
    /**
     * Lazily resolved, so Koin setup is needed only by the first call.
     */
    private val repository: CurrencyRepository by SdkKoin.inject()

    /** Ensures the currency with the given code is cached. */
    public fun ensureCurrencyCached(code: String) {
        // Codes are passed on unchecked; validation is left to the repository.
        repository.ensureCurrencyCached(code)
    }

    /**
     * Reactive snapshot of cached currencies.
     */
    public val currencyCacheFlow: StateFlow<Map<String, Currency>>
        get() = repository.currencyCacheFlow
}
