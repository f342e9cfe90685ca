/*
 * Holds a date of birth parsed into a year, a month and an optional day. A value counts as valid
 * once year and month are both present, and a missing day means month-only precision. The
 * normalized strings and the Date are built lazily from the parsed fields. The secondary
 * constructors format a timestamp or Date as a standard date string, then reparse it through the
 * primary constructor.
 */
package com.bellenor.utils

import com.bellenor.sdk.domain.session.Me
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DateOfBirth(value: String?) {

    /**
     * These lazy delegates are declared before year, month and day, but they only evaluate on
     * first access after construction, so they always see the parsed fields.
     */
    val value: String? by lazy(::initValue)

    val yearMonth: String? by lazy(::initYearMonth)

    val date: Date? by lazy(::initDate)

    val year: Int? = DateUtils.parseYear(value)

    val month: Int? = DateUtils.parseMonth(value)

    val day: Int? = DateUtils.parseDay(value)

    constructor(timestamp: Long) : this(DatetimeFormatter.getDefault().formatStandardDate(timestamp))

    constructor(date: Date) : this(DatetimeFormatter.getDefault().formatStandardDate(date))

    private fun initValue(): String? {
        return when {
            !isValid() -> null

            // For example, 1990, 3 and 7 give "1990-03-07", and with no day the result is
            // "1990-03".
            day != null -> String.format("%04d-%02d-%02d", year, month, day)

            else -> String.format("%04d-%02d", year, month)
        }
    }

    private fun initYearMonth(): String? {
        return if (!isValid()) {
            null
        } else String.format("%04d-%02d", year, month)
    }

    private fun initDate(): Date? {
        // With no day, the Date falls on the last day of the month, as chosen by getCalendar.
        return if (year == null || month == null) {
            null
        } else getCalendar(year, month, day).time
    }

    fun containsDay() = day != null

    @JvmOverloads
    fun format(autoFillDay: Boolean = false): String? {
        val date = date ?: return null
        // The flag is true only when autoFillDay is false and the day is missing, which is the
        // same flag formatWithoutDay always passes.
        return DatetimeFormatter.getDefault().formatDateOfBirth(date, !autoFillDay && !containsDay())
    }

    fun getYearMonthDay(invalidDay: Boolean): String? {
        return when {
            !isValid() -> null

            // Writes 99 in place of the day, e.g. "1990-03-99", whether or not a day was parsed.
            invalidDay -> String.format("%04d-%02d-99", year, month)

            day != null -> value

            else -> DatetimeFormatter.getDefault().formatStandardDate(date)
        }
    }

    fun formatWithoutDay(): String? {
        val date = date ?: return null
        return DatetimeFormatter.getDefault().formatDateOfBirth(date, true)
    }

    fun isValid(): Boolean = year != null && month != null

    override fun toString(): String = value ?: ""

    companion object {
        /**
         * The month argument is 1-based and is converted to Calendar's 0-based field. Time-of-day
         * fields keep the current time in Me.timeZone.
         */
        fun getCalendar(year: Int, month: Int, day: Int? = null): GregorianCalendar {
            val calendar = GregorianCalendar(Me.timeZone)
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month - 1
            // Resetting the day to 1 first means a current day such as the 31st cannot roll the
            // calendar into the next month, which would make getActualMaximum read the wrong
            // month.
            calendar[Calendar.DAY_OF_MONTH] = 1
            // A null day picks the month's last day, e.g. 2024 and 2 give the 29th.
            calendar[Calendar.DAY_OF_MONTH] = day ?: calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            return calendar
        }
    }
}
