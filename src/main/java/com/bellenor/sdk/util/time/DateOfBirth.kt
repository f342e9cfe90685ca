/*
 * Represents a birth date whose day may be unknown, read from and printed as "yyyy-MM" or
 * "yyyy-MM-dd" text. parse builds instances, normalizeDateString reprints them with a day clamped
 * by correctDay, and age compares the date with the server-adjusted clock from ServerTime through
 * calcAge.
 */
package com.bellenor.sdk.util.time

import android.os.Parcelable
import com.bellenor.sdk.util.SystemUtil
import java.util.Locale
import kotlin.math.max
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateOfBirth(
    val year: Int,
    val month: Int,
    val day: Int? = null
) : Parcelable {

    /**
     * ts is cut to whole UTC days, then compared by month and day with the birth date plus one
     * day. For a May 10 birthday the age on May 10 is still one less and rises on May 11. An
     * unknown day becomes 99, which correctDay clamps to the month's last day, so for December the
     * start day moves to January 1 of the next year.
     */
    private fun calcAge(ts: Long): Int =
        (ts / DAY_IN_MILLIS).let { days ->
            LocalDate.fromEpochDays(days.toInt())
        }.let { endOfDay ->
            LocalDate(year, month, correctDay(month, day ?: 99)).plus(1, DateTimeUnit.DAY).let { startOfDay ->
                (endOfDay.year - startOfDay.year).let { age ->
                    if (endOfDay.monthNumber < startOfDay.monthNumber ||
                        (
                            endOfDay.monthNumber == startOfDay.monthNumber &&
                                endOfDay.dayOfMonth < startOfDay.dayOfMonth
                            )
                    ) {
                        age - 1
                    } else {
                        age
                    }
                }
            }
        }

    /**
     * Floored at 0, so a birth date in the future yields 0.
     */
    val age: Int
        get() = max(0, calcAge(ServerTime.currentMillis()))

    override fun toString(): String =
        day?.let {
            // Locale.US keeps ASCII digits whatever the default locale is.
            String.format(Locale.US, "%04d-%02d-%02d", year, month, day)
        } ?: String.format(Locale.US, "%04d-%02d", year, month)

    companion object {
        private fun maxDayForMonth(month: Int) =
            when (month) {
                // February is always 28, with no leap-year check.
                2 -> 28
                4 -> 30
                6 -> 30
                9 -> 30
                11 -> 30
                else -> 31
            }

        // Clamps day into 1..maxDayForMonth(month): 31 in April becomes 30, and 0 becomes 1.
        private fun correctDay(month: Int, day: Int) =
            if (day < 1) {
                1
            } else {
                maxDayForMonth(month).let {
                    if (day > it) {
                        it
                    } else {
                        day
                    }
                }
            }

        fun fromEpochMillis(epochMillis: Long): DateOfBirth =
            Instant.fromEpochMilliseconds(epochMillis).toLocalDateTime(SystemUtil.currentTimeZone()).date.let { date ->
                DateOfBirth(
                    date.year,
                    date.monthNumber,
                    date.dayOfMonth
                )
            }

        fun normalizeDateString(raw: String?): String? =
            parse(raw)?.let { item ->
                val day = item.day ?: maxDayForMonth(item.month)
                // A missing day takes the month's last day, so a February input without a day ends
                // in "-02-28", and an input ending "-04-31" becomes "-04-30".
                String.format(
                    Locale.US,
                    "%04d-%02d-%02d",
                    item.year,
                    item.month,
                    correctDay(item.month, day)
                )
            }

        fun parse(value: String?): DateOfBirth? =
            if (value.isNullOrEmpty()) {
                null
            } else {
                // Year and month are required; a non-numeric third part gives a null day rather
                // than a failure, parts after the third are ignored, and the year is not
                // range-checked.
                value.split("-").let { parts ->
                    if (parts.size >= 2) {
                        parts[0].toIntOrNull()?.let { year ->
                            parts[1].toIntOrNull()?.let { month ->
                                if (month in 1..12) {
                                    DateOfBirth(
                                        year,
                                        month,
                                        parts.getOrNull(2)?.toIntOrNull()
                                    )
                                } else {
                                    null
                                }
                            }
                        }
                    } else {
                        null
                    }
                }
            }
    }
}
