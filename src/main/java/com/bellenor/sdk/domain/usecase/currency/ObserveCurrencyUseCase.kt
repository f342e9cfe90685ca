/*
 * Exposes a stream for one currency's definition, keyed by the code fixed at construction, by
 * returning CurrencyRepository.observeCurrency through the FlowUseCase contract.
 */
package com.bellenor.sdk.domain.usecase.currency

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.repository.CurrencyRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

/**
 * Observes a currency definition by currency code.
 */
public class ObserveCurrencyUseCase internal constructor(private val code: String) : FlowUseCase<Currency> {
    private val repository: CurrencyRepository by SdkKoin.inject()

    /**
     * Each invocation asks the repository again; no flow is cached in this class.
     */
    override operator fun invoke(): Flow<Currency> = repository.observeCurrency(code)
}
