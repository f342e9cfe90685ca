/*
 * Reports whether a currency code is NOK, ignoring case; null or empty input yields false.
 */
package com.bellenor.sdk.util

import kotlin.jvm.JvmStatic

object CurrencyUtil {
    @JvmStatic
    fun isNorway(currency: String?): Boolean = !currency.isNullOrEmpty() && "NOK".equals(currency, ignoreCase = true)
}
