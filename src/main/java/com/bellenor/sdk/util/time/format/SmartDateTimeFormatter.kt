/*
 * Formats dates and date-times relative to a reference "now": the day before, of or after now
 * becomes a word when the text function supplies one, and other dates go to one of two formatter
 * pools depending on whether their year matches now's year. When a time pool is given, the time
 * part is formatted separately and joined to the date text. Instants and epoch milliseconds are
 * first converted to local date-times in the requested zone. The overrides without extra arguments
 * use the default locale, the current system zone, the system clock and the default day words.
 */
package com.bellenor.sdk.util.time.format

import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.getDefaultLocale
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class SmartDateTimeFormatter(private val thisYearDateFormatterPool: DateTimeFormatter.Pool,
                             private val otherYearDateFormatterPool: DateTimeFormatter.Pool,
                             private val timeFormatterPool: DateTimeFormatter.Pool?,
                             private val isInWeek: (Int) -> Boolean = { it > 0 }) : Formatter {

    override fun format(dateTime: LocalDateTime) = format(dateTime, getDefaultLocale(), SystemUtil.currentTimeZone(), null, defaultTextOfRecentDay)

    override fun format(date: LocalDate) = format(date, getDefaultLocale(), SystemUtil.currentTimeZone(), null, defaultTextOfRecentDay)

    override fun format(instant: Instant) = format(instant, getDefaultLocale(), SystemUtil.currentTimeZone(), null, defaultTextOfRecentDay)

    override fun format(epochMillis: Long) = format(epochMillis, getDefaultLocale(), SystemUtil.currentTimeZone(), null, defaultTextOfRecentDay)

    fun format(localDate: LocalDate, locale: Locale, timeZone: TimeZone, now: (() -> LocalDateTime)? = null, textOfRecentDay: ((RecentDay) -> String?)? = defaultTextOfRecentDay): String {
        // Without a supplied now, the system clock is read in the requested zone, so which day
        // counts as today depends on that zone.
        val currentNow = now?.invoke() ?: Clock.System.now().toLocalDateTime(timeZone)
        // Dates adjacent to "now" may be shown as a relative day text instead of a formatted date
        val recentDay = when (localDate.toEpochDays()) {
            currentNow.date.toEpochDays() -> RecentDay.TODAY
            currentNow.date.toEpochDays() - 1 -> RecentDay.YESTERDAY
            currentNow.date.toEpochDays() + 1 -> RecentDay.TOMORROW
            else -> null
        }
        val textOfRecentDay = if (recentDay != null && textOfRecentDay != null) textOfRecentDay(recentDay) else null
        // A null text function, or a null or empty text from it, falls back to ordinary date
        // formatting.
        return if (!textOfRecentDay.isNullOrEmpty()) textOfRecentDay else {
            if (localDate.year == currentNow.year) {
                thisYearDateFormatterPool[locale, timeZone]
            } else {
                otherYearDateFormatterPool[locale, timeZone]
            }.format(localDate)
        }
    }

    fun format(dateTime: LocalDateTime, locale: Locale, timeZone: TimeZone, now: (() -> LocalDateTime)? = null, textOfRecentDay: ((RecentDay) -> String?)? = defaultTextOfRecentDay): String {
        val dateStr = format(dateTime.date, locale, timeZone, now, textOfRecentDay)
        // Without a time pool, or when it yields empty text, only the date text is returned.
        val timeStr = timeFormatterPool?.get(locale, timeZone)?.format(dateTime)
        return if (timeStr.isNullOrEmpty()) {
            dateStr
        } else {
            joinDateTime(dateStr, timeStr, locale)
        }
    }

    fun format(instant: Instant, locale: Locale, timeZone: TimeZone, now: (() -> LocalDateTime)? = null, textOfRecentDay: ((RecentDay) -> String?)? = defaultTextOfRecentDay) = format(instant.toLocalDateTime(timeZone), locale, timeZone, now, textOfRecentDay)

    fun format(epochMillis: Long, locale: Locale, timeZone: TimeZone, now: (() -> LocalDateTime)? = null, textOfRecentDay: ((RecentDay) -> String?)? = defaultTextOfRecentDay) = format(Instant.fromEpochMilliseconds(epochMillis).toLocalDateTime(timeZone), locale, timeZone, now, textOfRecentDay)
}
