package com.bellenor.utils

import android.content.Context
import android.text.format.DateUtils
import java.util.Calendar
import java.util.Formatter
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Names a week section of the event list by the days it spans, e.g. "Mar 18 – 24", with the year
 * when it is not this year. Weeks follow the locale's first day of the week in the given zone.
 */
class YearWeekFormatter(private val context: Context, private val timeZone: TimeZone, private val locale: Locale) {
    private val calendar = GregorianCalendar(timeZone, locale)

    fun format(year: Int, week: Int): String {
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.WEEK_OF_YEAR, week)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val start = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        var flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
        if (year != GregorianCalendar(timeZone, locale).get(Calendar.YEAR)) {
            flags = flags or DateUtils.FORMAT_SHOW_YEAR
        }
        return DateUtils.formatDateRange(context, Formatter(StringBuilder(), locale), start, calendar.timeInMillis, flags, timeZone.id).toString()
    }
}
