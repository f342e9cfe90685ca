/*
 * Two-digit or four-digit year display choices.
 */
package com.bellenor.sdk.util.time.format

enum class YearFormat {
    YY,
    YYYY
}
