/*
 * Gives DataCache a name and a loader that fetches each Currency by its string id through
 * GetCurrencyUseCase.
 */
package com.bellenor.sdk.ui.cache

import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.usecase.currency.GetCurrencyUseCase

internal class CurrencyCache : DataCache<String, Currency>(
    name = "CurrencyCache",
    loadValue = { id -> GetCurrencyUseCase(id).invoke() }
)
