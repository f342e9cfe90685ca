/*
 * Holds a currency's code and name, plus format and decimal settings that default to empty strings
 * or zero when absent.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiCurrency(
    val code: String,
    val name: String,
    val simpleFormat: String = "",
    val fullFormat: String = "",
    val exactFormat: String = "",
    val divisor: Int = 0,
    val decimals: Int = 0,
    val exactDecimals: Int = 0
)
