/*
 * Implements CurrencySource by passing local reads and writes to CurrencyDao and remote lookups to
 * CurrencyApi, with no caching logic of its own, so callers decide when to fetch and save.
 */
package com.bellenor.sdk.data.datasource.fundraising

import com.bellenor.sdk.data.database.dao.CurrencyDao
import com.bellenor.sdk.data.database.model.DbCurrency
import com.bellenor.sdk.data.network.api.CurrencyApi
import com.bellenor.sdk.data.network.model.ApiCurrency
import com.bellenor.sdk.domain.exception.ApiFailureException
import io.ktor.serialization.JsonConvertException

class CurrencySourceImpl(
    private val currencyApi: CurrencyApi,
    private val currencyDao: CurrencyDao,
) : CurrencySource {
    override fun getLocalCurrency(code: String): DbCurrency? {
        // A null result is returned as is, so callers must handle a missing cache entry.
        return currencyDao.getByCode(code)
    }

    @Throws(ApiFailureException::class, JsonConvertException::class)
    override suspend fun getRemoteCurrency(code: String): ApiCurrency {
        return currencyApi.getCurrency(code)
    }

    override fun saveLocalCurrency(currency: DbCurrency) {
        currencyDao.upsert(currency)
    }
}
