/*
 * Lists the minute field forms, M and MM, accepted by Builder.minute.
 */
package com.bellenor.sdk.util.time.format

enum class MinuteFormat {
  M,
  MM
}
