/*
 * Maps each DayOfWeekFormat to the pattern text that Builder concatenates.
 */
@file:JvmName("DayOfWeekFormatKt")

package com.bellenor.sdk.util.time.format

fun patternOf(format: DayOfWeekFormat): String = when (format) {
    DayOfWeekFormat.EEE -> "EEE"
    DayOfWeekFormat.EEEE -> "EEEE"
}
