/*
 * Two day-of-month widths, which patternOf maps to the letters d and dd.
 */
package com.bellenor.sdk.util.time.format

enum class DayOfMonthFormat {
    D,
    DD
}
