/*
 * Two day-of-week widths, which patternOf maps to EEE and EEEE.
 */
package com.bellenor.sdk.util.time.format

enum class DayOfWeekFormat {
    EEE,
    EEEE
}
