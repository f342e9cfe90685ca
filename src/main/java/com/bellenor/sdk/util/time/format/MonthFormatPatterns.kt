@file:JvmName("MonthFormatKt")

package com.bellenor.sdk.util.time.format

/**
 * Returns the pattern of the given [format].
 */
fun patternOf(format: MonthFormat): String = when (format) {
  // Exhaustive when: a new MonthFormat constant needs a branch here to compile.
  MonthFormat.M -> "M"

  MonthFormat.MM -> "MM"

  MonthFormat.MMM -> "MMM"

  MonthFormat.MMMM -> "MMMM"
}
