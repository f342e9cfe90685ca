/*
 * Converts between stored integer amounts and decimal display values using divisor, then renders
 * them through templates in which "{}" marks the number. The Long overloads first scale by divisor
 * and then call the Double formatters. All of those formatters share one private formatter, which
 * writes the absolute value and adds the sign in front. The toPresent/fromPresent pair works
 * through decimal strings, while the other pair uses plain double arithmetic. A divisor of 1 or
 * less skips scaling entirely.
 */
package com.bellenor.sdk.domain.model

import android.os.Parcelable
import com.bellenor.sdk.util.text.formatDecimal
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlinx.parcelize.Parcelize

/**
 * Maps integer amounts to decimal present values and vice versa, using [divisor]
 * (e.g. with divisor 100, an integer amount of 2350 is 23.50).
 *
 * Also provides basic presentational string formats for each context
 * where amounts should be presented.
 */
@Parcelize
data class Currency(
    val code: String,
    val name: String,
    val simpleFormat: String,
    val fullFormat: String,
    val exactFormat: String,
    val divisor: Int,
    val decimals: Int,
    val exactDecimals: Int
) : Parcelable {

    /**
     * Only code, name and the simple and full templates are checked; exactFormat and the numeric
     * fields are not.
     */
    fun isValid(): Boolean =
        code.isNotEmpty() && name.isNotEmpty() &&
                simpleFormat.isNotEmpty() && fullFormat.isNotEmpty()

    fun toPresent(amounts: Long): Double = if (divisor > 1) {
        // Building from strings keeps the exact decimal digits, and the quotient is fixed at two
        // places rounded away from zero, so divisor 1000 with amount 1 gives 0.01.
        BigDecimal(amounts.toString())
            .divide(BigDecimal(divisor.toString()), 2, RoundingMode.UP)
            .toDouble()
    } else {
        amounts.toDouble()
    }

    fun fromPresent(amounts: Double): Long =
        if (divisor > 1) {
            // toLong drops any remaining fraction, so 23.505 with divisor 100 becomes 2350.5 and
            // then 2350.
            BigDecimal(amounts.toString()).multiply(BigDecimal(divisor.toString())).toLong()
        } else {
            amounts.toLong()
        }

    fun integersToDecimals(amounts: Long): Double = if (divisor > 1) {
        amounts.toDouble() / divisor
    } else {
        amounts.toDouble()
    }

    fun decimalsToIntegers(amounts: Double): Long =
        (if (divisor > 1) amounts * divisor else amounts).toLong()

    fun inputFormat(amounts: Double): String =
        format("{}", decimals, amounts, false)

    fun simpleFormat(amounts: Double): String =
        format(simpleFormat, decimals, amounts)

    fun fullFormat(amounts: Double): String =
        format(fullFormat, decimals, amounts)

    fun exactFormat(amounts: Double): String =
        format(exactFormat, exactDecimals, amounts)

    fun inputFormat(amounts: Long): String =
        inputFormat(integersToDecimals(amounts))

    fun simpleFormat(amounts: Long): String =
        simpleFormat(integersToDecimals(amounts))

    fun fullFormat(amounts: Long): String =
        fullFormat(integersToDecimals(amounts))

    fun exactFormat(amounts: Long): String =
        exactFormat(integersToDecimals(amounts))

    companion object {
        private fun format(
            amountFormat: String,
            decimals: Int,
            presentValue: Double,
            groupingSeparatorEnabled: Boolean = true
        ): String {
            // An empty template yields an empty string. Otherwise the absolute value fills "{}"
            // and "- " goes in front of the whole text, so -5.0 with "NOK {}" reads "- NOK " plus
            // the digits.
            return if (amountFormat.isEmpty()) {
                ""
            } else {
                val formattedValue = formatDecimal(
                    decimals,
                    abs(presentValue),
                    groupingSeparatorEnabled
                )
                withSigned(amountFormat.replace("{}", formattedValue), presentValue < 0.0)
            }
        }

        private fun withSigned(formatted: String, minus: Boolean): String =
            if (minus) {
                "- $formatted"
            } else {
                formatted
            }

        val NOK = Currency(
            "NOK",
            "kr",
            "Kr {},–",
            "NOK {}",
            "Kr {}",
            100,
            0,
            2)
    }
}
