/*
 * Month forms M through MMMM, and patternOf maps each one to an identical pattern string.
 */
package com.bellenor.sdk.util.time.format

enum class MonthFormat {
  M,
  MM,
  MMM,
  MMMM
}
