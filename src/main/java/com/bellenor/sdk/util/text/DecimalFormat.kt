/*
 * Formats doubles with DecimalFormat instances cached per default locale and fraction-digit count.
 * formatDecimal asks getDecimalFormatters for the pair for the current default locale, which
 * creates both the grouping and the non-grouping formatter on first use, then picks one. The cache
 * and every format call share one lock, because DecimalFormat keeps mutable state while
 * formatting.
 */
package com.bellenor.sdk.util.text

import com.bellenor.sdk.util.getDefaultLocale
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val lock = Any()
private val decimalFormatters: MutableMap<Locale, MutableMap<Int, DecimalFormatters>> =
    mutableMapOf()

internal fun createDecimalFormat(
    locale: Locale,
    decimals: Int,
    groupingSeparatorEnabled: Boolean
): DecimalFormat =
    buildString {
        append(
            if (groupingSeparatorEnabled) {
                "###,###,###,###,##0"
            } else {
                "0"
            }
        )
        // With decimals 2 the pattern is "###,###,###,###,##0.##", so in a US locale 1234.5 prints
        // "1,234.5" and trailing zeros are dropped; zero or negative decimals give no fraction
        // part.
        if (decimals > 0) {
            append(".")
            repeat(decimals) {
                append("#")
            }
        }
    }.let { pattern ->
        DecimalFormat(
            pattern,
            DecimalFormatSymbols(locale)
        )
    }

fun formatDecimal(decimals: Int, amounts: Double, groupingSeparatorEnabled: Boolean = true): String =
    getDecimalFormatters(decimals).let {
        if (groupingSeparatorEnabled) {
            it.groupingFormatter
        } else {
            it.noGroupingFormatter
        }
    }.let { formatter -> synchronized(lock) { formatter.format(amounts) } }

private fun getDecimalFormatters(decimals: Int): DecimalFormatters =
    synchronized(lock) {
        // The default locale is read on every call, so a locale change adds new cache entries, and
        // none are ever removed.
        getDefaultLocale().let { locale ->
            decimalFormatters.getOrPut(locale) { mutableMapOf() }
                .getOrPut(decimals) {
                    DecimalFormatters(
                        groupingFormatter = DecimalFormatter(locale, decimals, true),
                        noGroupingFormatter = DecimalFormatter(locale, decimals, false)
                    )
                }
        }
    }
