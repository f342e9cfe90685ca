/*
 * Picks a chat timestamp label by how many calendar days the timestamp lies before now, in the
 * given time zone. Today gets a time of day, yesterday gets a yesterday text if one is available,
 * and the past six days get a day-of-week label. Anything else gets a date from the this-year or
 * other-year pool. The Long and Instant overloads convert to a LocalDateTime in that zone and hand
 * off to the LocalDateTime overload.
 */
package com.bellenor.sdk.util.time.format

import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.getDefaultLocale
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class ChatDateTimeFormatter(
    private val thisYearDateFormatterPool: DateTimeFormatter.Pool = shortMonthDayFormatter,
    private val otherYearDateFormatterPool: DateTimeFormatter.Pool = shortDateFormatter
) {
    fun format(
        dateTime: LocalDateTime?,
        locale: Locale = getDefaultLocale(),
        timeZone: TimeZone = SystemUtil.currentTimeZone()
    ): String {
        // A null timestamp yields an empty string.
        if (dateTime == null) {
            return ""
        }
        val now = Clock.System.now().toLocalDateTime(timeZone)
        val daysToThisDay = dateTime.date.toEpochDays()
        val daysToToday = now.date.toEpochDays()
        if (daysToThisDay == daysToToday) {
            return defaultTimeFormatter.get(locale, timeZone).format(dateTime)
        } else if (daysToThisDay == daysToToday - 1) {
            val yesterday = defaultTextOfRecentDay(RecentDay.YESTERDAY)
            // If the yesterday text is null or empty, the date still falls inside the next check's
            // window, so it gets a day-of-week label instead.
            if (!yesterday.isNullOrEmpty()) {
                return yesterday
            }
        }
        // Only strictly past dates up to six days back qualify. With today at epoch day 100, days
        // 94 to 99 pass; day 93 and any future date go on to the year check.
        if (daysToThisDay < daysToToday && daysToThisDay > daysToToday - 7) {
            return dayOfWeekFullFormatter.get(locale, timeZone).format(dateTime)
        }
        return if (dateTime.year == now.year) {
            thisYearDateFormatterPool.get(locale, timeZone)
        } else {
            otherYearDateFormatterPool.get(locale, timeZone)
        }.format(dateTime)
    }

    fun format(
        epochMillis: Long,
        locale: Locale = getDefaultLocale(),
        timeZone: TimeZone = SystemUtil.currentTimeZone()
    ): String = format(Instant.fromEpochMilliseconds(epochMillis).toLocalDateTime(timeZone), locale, timeZone)

    fun format(
        instant: Instant,
        locale: Locale = getDefaultLocale(),
        timeZone: TimeZone = SystemUtil.currentTimeZone()
    ): String = format(instant.toLocalDateTime(timeZone), locale, timeZone)
}
