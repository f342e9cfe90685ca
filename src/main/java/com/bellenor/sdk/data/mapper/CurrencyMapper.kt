/*
 * Moves currency definitions between API, database and domain forms, changing only the integer
 * width of the divisor and the decimal counts.
 */
package com.bellenor.sdk.data.mapper

import com.bellenor.sdk.data.database.model.DbCurrency
import com.bellenor.sdk.data.network.model.ApiCurrency
import com.bellenor.sdk.domain.model.Currency

/**
 * The divisor and decimal counts are widened to Long for storage.
 */
fun ApiCurrency.toDb(): DbCurrency = DbCurrency(
    code = code,
    name = name,
    simpleFormat = simpleFormat,
    fullFormat = fullFormat,
    exactFormat = exactFormat,
    divisor = divisor.toLong(),
    decimals = decimals.toLong(),
    exactDecimals = exactDecimals.toLong()
)

/**
 * Long.toInt keeps only the low 32 bits, so a stored value outside the Int range would not come
 * back unchanged.
 */
fun DbCurrency.toDomain(): Currency = Currency(
    code = code,
    name = name,
    simpleFormat = simpleFormat,
    fullFormat = fullFormat,
    exactFormat = exactFormat,
    divisor = divisor.toInt(),
    decimals = decimals.toInt(),
    exactDecimals = exactDecimals.toInt()
)
