/*
 * Formats a byte count in decimal units by dividing by the largest power of 1000 that fits.
 */
package com.bellenor.utils

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object FormatUtils {

    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size <= 0) return "0B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // The base-1000 exponent picks the unit, for example 1,500,000 gives 6.18 / 3 → 2, so MB,
        // printed as "1.5 MB".
        val unitIndex = (log10(size.toDouble()) / log10(1000.0)).toInt()
        val decimalFormat = DecimalFormat("#,##0.#")
        return "${decimalFormat.format(size.toDouble() / 1000.0.pow(unitIndex))} ${units[unitIndex]}"
    }
}
