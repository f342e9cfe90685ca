/*
 * Declares the package's shared formatter pools as top-level lazy properties, each built on first
 * read by a private function that chains field formats on DateTimeFormatter.Builder and ends with
 * buildPool(). Kotlin's default lazy is synchronized, so each builder completes at most once even
 * under concurrent first access, and later reads return the same Pool. Most date pools come in
 * pairs: a this-year variant without a year field and an other-year variant that adds
 * YearFormat.YYYY. Formatters.kt hands these pairs, along with defaultTimeFormatter, to
 * SmartDateTimeFormatter.
 */
package com.bellenor.sdk.util.time.format

val dayOfMonthFormatter: DateTimeFormatter.Pool by lazy { buildDayOfMonthFormatter() }

/**
 * Configured exactly like dayOfWeekShortFormatter (EEE day of week only), yet each property builds
 * and keeps its own Pool instance.
 */
val dayOfWeekAbbrFormatter: DateTimeFormatter.Pool by lazy { buildDayOfWeekAbbrFormatter() }

val dayOfWeekFullFormatter: DateTimeFormatter.Pool by lazy { buildDayOfWeekFullFormatter() }

val dayOfWeekShortFormatter: DateTimeFormatter.Pool by lazy { buildDayOfWeekShortFormatter() }

val monthAbbrFormatter: DateTimeFormatter.Pool by lazy { buildMonthAbbrFormatter() }

val monthFullFormatter: DateTimeFormatter.Pool by lazy { buildMonthFullFormatter() }

/**
 * Adds YYYY to monthFullFormatter's MMMM month, and Formatters.kt pairs the two for
 * fullMonthFormatter.
 */
val yearMonthFullFormatter: DateTimeFormatter.Pool by lazy { buildYearMonthFullFormatter() }

/**
 * Unlike the this-year/other-year pairs, this pool and mediumDateFormatter always include YYYY,
 * and they differ only in MMMM versus MMM month.
 */
val defaultDateFormatter: DateTimeFormatter.Pool by lazy { buildDefaultDateFormatter() }

val mediumDateFormatter: DateTimeFormatter.Pool by lazy { buildMediumDateFormatter() }

/**
 * The only pool using the numeric MM month and DD day-of-month forms, while the other day-bearing
 * pools use D with an MMM or MMMM month.
 */
val shortDateFormatter: DateTimeFormatter.Pool by lazy { buildShortDateFormatter() }

val shortMonthDayFormatter: DateTimeFormatter.Pool by lazy { buildShortMonthDayFormatter() }

/**
 * The only pool with hour and minute fields, and Formatters.kt passes it as the time pool to three
 * of its four SmartDateTimeFormatter instances.
 */
val defaultTimeFormatter: DateTimeFormatter.Pool by lazy { buildDefaultTimeFormatter() }

/**
 * Pairs with defaultDateOtherYearFormatter, but this year-less form spells the day of week in full
 * (EEEE) while the other-year form abbreviates it (EEE).
 */
val defaultDateThisYearFormatter: DateTimeFormatter.Pool by lazy { buildDefaultDateThisYearFormatter() }

val defaultDateOtherYearFormatter: DateTimeFormatter.Pool by lazy { buildDefaultDateOtherYearFormatter() }

/**
 * Differs from shortDateOtherYearFormatter only by lacking the year field, and both abbreviate the
 * day of week and the month.
 */
val shortDateThisYearFormatter: DateTimeFormatter.Pool by lazy { buildShortDateThisYearFormatter() }

val shortDateOtherYearFormatter: DateTimeFormatter.Pool by lazy { buildShortDateOtherYearFormatter() }

/**
 * Full-length pair with EEEE day of week and MMMM month, where fullDateOtherYearFormatter adds
 * YYYY.
 */
val fullDateThisYearFormatter: DateTimeFormatter.Pool by lazy { buildFullDateThisYearFormatter() }

val fullDateOtherYearFormatter: DateTimeFormatter.Pool by lazy { buildFullDateOtherYearFormatter() }

/**
 * The builders below are private and run only from their property's lazy block, so callers obtain
 * pools through the properties.
 */
private fun buildDefaultDateOtherYearFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .year(YearFormat.YYYY)
  .dayOfWeek(DayOfWeekFormat.EEE)
  .month(MonthFormat.MMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildDefaultDateThisYearFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .dayOfWeek(DayOfWeekFormat.EEEE)
  .month(MonthFormat.MMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildFullDateThisYearFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .dayOfWeek(DayOfWeekFormat.EEEE)
  .month(MonthFormat.MMMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildFullDateOtherYearFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .year(YearFormat.YYYY)
  .dayOfWeek(DayOfWeekFormat.EEEE)
  .month(MonthFormat.MMMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildMonthFullFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .month(MonthFormat.MMMM)
  .buildPool()

private fun buildDefaultDateFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .year(YearFormat.YYYY)
  .month(MonthFormat.MMMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildMediumDateFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .year(YearFormat.YYYY)
  .month(MonthFormat.MMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildDayOfMonthFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildShortMonthDayFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .month(MonthFormat.MMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildShortDateOtherYearFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .dayOfWeek(DayOfWeekFormat.EEE)
  .year(YearFormat.YYYY)
  .month(MonthFormat.MMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildMonthAbbrFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .month(MonthFormat.MMM)
  .buildPool()

private fun buildDefaultTimeFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .hour(HourFormat.HH)
  .minute(MinuteFormat.MM)
  .buildPool()

private fun buildDayOfWeekAbbrFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .dayOfWeek(DayOfWeekFormat.EEE)
  .buildPool()

private fun buildShortDateThisYearFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .dayOfWeek(DayOfWeekFormat.EEE)
  .month(MonthFormat.MMM)
  .dayOfMonth(DayOfMonthFormat.D)
  .buildPool()

private fun buildYearMonthFullFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .year(YearFormat.YYYY)
  .month(MonthFormat.MMMM)
  .buildPool()

private fun buildDayOfWeekShortFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .dayOfWeek(DayOfWeekFormat.EEE)
  .buildPool()

private fun buildShortDateFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .year(YearFormat.YYYY)
  .month(MonthFormat.MM)
  .dayOfMonth(DayOfMonthFormat.DD)
  .buildPool()

private fun buildDayOfWeekFullFormatter(): DateTimeFormatter.Pool = DateTimeFormatter.Builder()
  .dayOfWeek(DayOfWeekFormat.EEEE)
  .buildPool()
