/*
 * Lists the hour field widths, H and HH, accepted by Builder.hour.
 */
package com.bellenor.sdk.util.time.format

enum class HourFormat {
  H,
  HH
}
