/*
 * Enumerates the three intervals a series can repeat at: WEEKLY, BIWEEKLY or MONTHLY.
 */
package com.bellenor.sdk.domain.model.bellenor.series

enum class RepeatInterval {
    WEEKLY,

    BIWEEKLY,

    MONTHLY,
}
