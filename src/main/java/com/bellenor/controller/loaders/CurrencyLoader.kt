/*
 * Supplies Currency objects by currency code through a lazily built DataLoader whose only source
 * here is a disk-load step running GetCurrencyUseCase. Unlike the campaign loader, it is not
 * registered with SingletonLoaders. clear detaches a target via Loader.
 */
package com.bellenor.controller.loaders

import com.bellenor.loader.DataLoader
import com.bellenor.loader.DataTarget
import com.bellenor.loader.Loader
import com.bellenor.loader.cache.CacheData
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.usecase.currency.GetCurrencyUseCase

object CurrencyLoader {
    @JvmStatic
    val instance: DataLoader<String, Currency> by lazy { createInstance() }

    private fun createInstance(): DataLoader<String, Currency> {
        return DataLoader.Builder<String, Currency, Any?>()
            .diskLoad { currencyCode ->
                val currency = GetCurrencyUseCase(currencyCode).invoke()
                if (currency != null) CacheData(currency) else null
            }
            .build(100)
    }

    @JvmStatic
    fun clear(target: DataTarget<*>?) {
        Loader.clear(target)
    }
}
