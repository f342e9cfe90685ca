/*
 * Four style levels, which apply only when no field format is set.
 */
package com.bellenor.sdk.util.time.format

enum class FormatStyle {
    SHORT,
    MEDIUM,
    LONG,
    FULL
}
