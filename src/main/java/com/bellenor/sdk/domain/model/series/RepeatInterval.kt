/*
 * Repeat cadences for a series; the factory defaults to WEEKLY.
 */
package com.bellenor.sdk.domain.model.series

enum class RepeatInterval {
    WEEKLY,
    BIWEEKLY,
    MONTHLY,
}
