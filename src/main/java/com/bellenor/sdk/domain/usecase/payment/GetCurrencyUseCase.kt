/*
 * Looks up one currency by the code fixed at construction, returning the repository's nullable
 * result unchanged.
 */
package com.bellenor.sdk.domain.usecase.payment

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.repository.CurrencyRepository
import org.koin.core.component.inject

internal class GetCurrencyUseCase(
    private val code: String,
) {
    /**
     * Resolved lazily from SdkKoin on first access, so Koin must be started before invoke is
     * called.
     */
    private val repository: CurrencyRepository by SdkKoin.inject()

    suspend operator fun invoke(): Currency? {
        return repository.getCurrency(code)
    }
}
