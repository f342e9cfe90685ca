/*
 * Wraps one DecimalFormat built by createDecimalFormat; format takes no lock itself, so
 * formatDecimal calls it under its shared lock.
 */
package com.bellenor.sdk.util.text

import java.text.DecimalFormat
import java.util.Locale

class DecimalFormatter(
    locale: Locale,
    decimals: Int,
    groupingSeparatorEnabled: Boolean
) {
    private val df: DecimalFormat =
        createDecimalFormat(locale, decimals, groupingSeparatorEnabled)

    fun format(amounts: Double): String = df.format(amounts)
}
