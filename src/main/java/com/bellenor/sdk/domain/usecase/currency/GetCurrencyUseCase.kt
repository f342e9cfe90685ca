/*
 * Looks up one currency by the code fixed at construction, delegating to
 * CurrencyRepository.getCurrency.
 */
package com.bellenor.sdk.domain.usecase.currency

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.repository.CurrencyRepository
import org.koin.core.component.inject

/** Returns a currency definition by currency code. */
public class GetCurrencyUseCase internal constructor(private val code: String) {
    private val repository: CurrencyRepository by SdkKoin.inject()

    /**
     * Returns whatever the repository yields, including null, so callers must handle a missing
     * currency.
     */
    public suspend operator fun invoke(): Currency? = repository.getCurrency(code)
}
