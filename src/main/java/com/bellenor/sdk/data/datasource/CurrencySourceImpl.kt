package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.database.dao.CurrencyDao
import com.bellenor.sdk.data.database.model.DbCurrency
import com.bellenor.sdk.data.network.api.UtilityApi
import com.bellenor.sdk.data.network.model.ApiCurrency
import com.bellenor.sdk.domain.exception.ApiFailureException
import kotlin.jvm.Throws

/**
 * Delegates currency lookups by code to CurrencyDao for the local copy and to UtilityApi for the
 * remote one. The result types differ, so the caller must turn an ApiCurrency into a DbCurrency
 * before saving it.
 */
internal class CurrencySourceImpl(
    private val utilityApi: UtilityApi,
    private val currencyDao: CurrencyDao,
) : CurrencySource {

    /**
     * Returns null when no row is stored for the code.
     */
    override fun getLocalCurrency(code: String): DbCurrency? = currencyDao.getByCode(code)

    @Throws(ApiFailureException::class)
    override suspend fun getRemoteCurrency(code: String): ApiCurrency = utilityApi.getCurrency(code)

    override fun saveLocalCurrency(currency: DbCurrency) {
        currencyDao.upsert(currency)
    }
}
