/*
 * Wraps one ICU DateFormat, built once from a skeleton or a date/time style pair and pinned to a
 * locale and time zone, and formats instants, local values and epoch milliseconds with it. Local
 * values are first turned into instants in that same zone, so their wall-clock fields print
 * unchanged.
 */
package com.bellenor.sdk.util.time.format

import android.icu.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant

class NativeDateTimeFormatter(dateStyle: FormatStyle?, timeStyle: FormatStyle?, skeleton: String, val locale: Locale, val timeZone: TimeZone) {

    /**
     * Built lazily, only when toString is first called.
     */
    private val name: String by lazy { nameOfDateTimeFormatter(dateStyle, timeStyle, skeleton, locale, timeZone) }

    private val dateTimeFormat: DateFormat = createDateTimeFormat(dateStyle, timeStyle, skeleton, locale, timeZone)

    override fun toString() = name

    fun format(instant: Instant): String = dateTimeFormat.format(Date(instant.toEpochMilliseconds()))

    fun format(dateTime: LocalDateTime): String = format(dateTime.toInstant(timeZone))

    fun format(date: LocalDate): String = format(date.atStartOfDayIn(timeZone))

    fun format(epochMillis: Long): String = dateTimeFormat.format(Date(epochMillis))

    companion object {

        private fun createDateTimeFormat(dateStyle: FormatStyle?, timeStyle: FormatStyle?, skeleton: String, locale: Locale, timeZone: TimeZone): DateFormat {
            // A non-empty skeleton wins over both styles; otherwise a single style picks a
            // date-only or time-only format, and both set or both null give a combined format.
            val format = if (skeleton.isEmpty()) {
                when {
                    dateStyle != null && timeStyle == null -> DateFormat.getDateInstance(dateStyle.toNativeDateStyle(), locale)
                    dateStyle == null && timeStyle != null -> DateFormat.getTimeInstance(timeStyle.toNativeTimeStyle(), locale)
                    else -> DateFormat.getDateTimeInstance(dateStyle.toNativeDateStyle(), timeStyle.toNativeTimeStyle(), locale)
                }
            } else {
                DateFormat.getPatternInstance(skeleton, locale)
            }
            // The ICU zone is looked up by the kotlinx zone id string.
            format.timeZone = android.icu.util.TimeZone.getTimeZone(timeZone.id)
            return format
        }
    }
}
