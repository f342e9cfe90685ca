/*
 * Holds millisecond constants and kotlinx.datetime helpers for instants, day and month bounds, and
 * ISO text, most defaulting to the zone SystemUtil.currentTimeZone returns. Every helper here that
 * reads the clock uses Clock.System directly, not ServerTime.
 */
package com.bellenor.sdk.util.time

import com.bellenor.sdk.util.SystemUtil
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

const val SECOND_IN_MILLIS = 1000L
const val MINUTE_IN_MILLIS = 60 * SECOND_IN_MILLIS
const val HOUR_IN_MILLIS = 60 * MINUTE_IN_MILLIS
/**
 * 86,400,000 ms; all four constants are Long because SECOND_IN_MILLIS is.
 */
const val DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS

fun currentEpochMilliseconds(): Long =
    Clock.System.now().toEpochMilliseconds()

fun nextHourEpochMillis(): Long =
    nextHour().toEpochMilliseconds()

fun nextHour(): Instant =
    Clock.System.now().roundHour()

/**
 * Keeps the receiver's local date and sets the given time, so the result can be before or after
 * the receiver.
 */
fun Instant.truncateTo(hour: Int, minute: Int = 0): Instant =
    SystemUtil.currentTimeZone().let { timeZone ->
        toLocalDateTime(timeZone).let { now ->
            LocalDateTime(now.year, now.monthNumber, now.dayOfMonth, hour, minute, 0, 0).toInstant(timeZone)
        }
    }

/**
 * Drops minutes and seconds, then adds one hour: 10:00 and 10:59 both give 11:00.
 */
fun Instant.roundHour(): Instant =
    SystemUtil.currentTimeZone().let { timeZone ->
        toLocalDateTime(timeZone).let { now ->
            LocalDateTime(now.year, now.monthNumber, now.dayOfMonth, now.hour, 0, 0, 0).toInstant(timeZone)
        }
    }.plus(1.hours)

/**
 * Adds this many 24-hour durations, not calendar days, so across a daylight-saving change the
 * local clock time moves by an hour.
 */
fun Int.spanDaysAt(hour: Int, minute: Int = 0): Instant =
    Clock.System.now().truncateTo(hour, minute).plus(this.days)

fun tomorrowAt(hour: Int, minute: Int = 0): Instant =
    1.spanDaysAt(hour, minute)

fun LocalTime.Companion.min(): LocalTime =
    LocalTime(0, 0)

/**
 * Last nanosecond of the day, used as the end-of-day bound.
 */
fun LocalTime.Companion.max(): LocalTime =
    LocalTime(23, 59, 59, 999999999)

fun LocalDate.atStartOfDay(): LocalDateTime =
    LocalDateTime(this, LocalTime.Companion.min())

fun LocalDate.atEndOfDay(): LocalDateTime =
    LocalDateTime(this, LocalTime.Companion.max())

/**
 * Maps the date to its last instant, not its first; atStartOfDay().toInstant gives the start
 * instead.
 */
fun LocalDate.toInstant(timeZone: TimeZone = SystemUtil.currentTimeZone()): Instant =
    atEndOfDay().toInstant(timeZone)

/**
 * Steps to the first of the next month and back one day, so a February date in a leap year gives
 * February 29.
 */
fun LocalDate.endOfMonth(): LocalDate =
    LocalDate(year, month, 1).plus(1, DateTimeUnit.MONTH).minus(1, DateTimeUnit.DAY)

fun LocalDate.startOfMonth(): LocalDate =
    LocalDate(year, month, 1)

fun LocalDateTime.Companion.now(timeZone: TimeZone = SystemUtil.currentTimeZone()): LocalDateTime =
    Clock.System.now().toLocalDateTime(timeZone)

fun LocalDate.Companion.now(timeZone: TimeZone = SystemUtil.currentTimeZone()): LocalDate =
    LocalDateTime.now(timeZone).date

fun LocalTime.Companion.now(timeZone: TimeZone = SystemUtil.currentTimeZone()): LocalTime =
    LocalDateTime.now(timeZone).time

fun startOfToday(timeZone: TimeZone = SystemUtil.currentTimeZone()): Instant =
    LocalDate.now(timeZone).atStartOfDay().toInstant(timeZone)

fun endOfToday(timeZone: TimeZone = SystemUtil.currentTimeZone()): Instant =
    LocalDate.now(timeZone).atEndOfDay().toInstant(timeZone)

fun startOfTomorrow(timeZone: TimeZone = SystemUtil.currentTimeZone()): Instant =
    LocalDate.now(timeZone).plus(1, DateTimeUnit.DAY).atStartOfDay().toInstant(timeZone)

fun Instant.toLocalDate(timeZone: TimeZone = SystemUtil.currentTimeZone()): LocalDate =
    toLocalDateTime(timeZone).date

fun LocalDateTime.toInstant(): Instant =
    toInstant(SystemUtil.currentTimeZone())

/**
 * Parses an ISO-8601 instant such as one ending in "Z"; any exception, including on text without
 * an offset, returns null.
 */
fun String?.utc(): Long? =
    this?.let {
        try {
            Instant.parse(this).toEpochMilliseconds()
        } catch (throwable: Throwable) {
            null
        }
    }
