/*
 * Builds time pattern strings from hour and minute formats; 24-hour mode picks capital H.
 */
package com.bellenor.sdk.util.time.format

internal fun HourFormat.patternOf(is24HourFormat: Boolean) = when (this) {
    HourFormat.H -> if (is24HourFormat) "H" else "h"
    HourFormat.HH -> if (is24HourFormat) "HH" else "hh"
}

internal fun patternOf12HourFormat() = "a"

internal fun MinuteFormat.patternOf() = when (this) {
    MinuteFormat.M -> "m"
    MinuteFormat.MM -> "mm"
}

/**
 * Parts are joined with no separator: HourFormat.H, MinuteFormat.MM and 12-hour mode give "hmma".
 */
internal fun patternOf(hourFormat: HourFormat?, minuteFormat: MinuteFormat?, is24HourFormat: Boolean): String {
    var patternStr = hourFormat?.patternOf(is24HourFormat).orEmpty() + minuteFormat?.patternOf().orEmpty()
    if (!is24HourFormat) {
        patternStr += patternOf12HourFormat()
    }
    return patternStr
}
