package com.bellenor.sdk.util.time.format

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

interface Formatter {
    fun format(dateTime: LocalDateTime): String

    fun format(date: LocalDate): String

    fun format(instant: Instant): String

    fun format(epochMillis: Long): String

    /**
     * A pool also formats directly, using the formatter that get() returns.
     */
    interface Pool : Formatter {
        fun get(): Formatter
    }
}
