/*
 * Wraps a millisecond Unix timestamp and converts it to an Instant or a local date-time in the
 * system's current zone.
 */
package com.bellenor.sdk.domain.model

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@JvmInline
value class EpochMillis(val value: Long) {
    fun toInstant() = Instant.fromEpochMilliseconds(value)
    fun toLocalDateTime() = toInstant().toLocalDateTime(TimeZone.currentSystemDefault())
}
