/*
 * Exposes a stream of the currency with the code fixed at construction, taken from a
 * CurrencyRepository resolved through SdkKoin.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.repository.CurrencyRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class ObserveCurrencyUseCase(
    private val code: String,
) : FlowUseCase<Currency> {
    private val repository: CurrencyRepository by SdkKoin.inject()

    /**
     * Each call asks the repository again and returns its Flow unchanged; unlike
     * GetCurrencyUseCase, the items are typed non-null.
     */
    override operator fun invoke(): Flow<Currency> {
        return repository.observeCurrency(code)
    }
}
