/*
 * Maps each DayOfMonthFormat to the pattern text that Builder concatenates.
 */
@file:JvmName("DayOfMonthFormatKt")

package com.bellenor.sdk.util.time.format

fun patternOf(format: DayOfMonthFormat): String = when (format) {
    DayOfMonthFormat.D -> "d"
    DayOfMonthFormat.DD -> "dd"
}
