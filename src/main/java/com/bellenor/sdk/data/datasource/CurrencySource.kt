/*
 * Contract for one currency by code: a nullable local row, a remote fetch that may throw
 * ApiFailureException, and a local save.
 */
package com.bellenor.sdk.data.datasource

import com.bellenor.sdk.data.database.model.DbCurrency
import com.bellenor.sdk.data.network.model.ApiCurrency
import com.bellenor.sdk.domain.exception.ApiFailureException
import kotlin.jvm.Throws

internal interface CurrencySource {

    fun getLocalCurrency(code: String): DbCurrency?

    @Throws(ApiFailureException::class)
    suspend fun getRemoteCurrency(code: String): ApiCurrency

    fun saveLocalCurrency(currency: DbCurrency)
}
