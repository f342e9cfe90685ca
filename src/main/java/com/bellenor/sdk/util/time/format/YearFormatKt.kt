/*
 * Maps each year format to its "y" pattern letters.
 */
package com.bellenor.sdk.util.time.format

internal fun YearFormat.patternOf() = when (this) {
    YearFormat.YY -> "yy"
    YearFormat.YYYY -> "yyyy"
}
