/*
 * Combines the pools from FormatterPools.kt into lazily built composite formatters. Three
 * SmartDateTimeFormatter instances each get a year-less date pool, a date pool with YYYY and
 * defaultTimeFormatter. fullMonthFormatter gets the month-only pair instead. chatDateTimeFormatter
 * is a ChatDateTimeFormatter built with no arguments.
 */
package com.bellenor.sdk.util.time.format

val defaultDateTimeFormatter: Formatter by lazy { buildDefaultDateTimeFormatter() }

val fullDateTimeFormatter: Formatter by lazy { buildFullDateTimeFormatter() }

val shortDateTimeFormatter: Formatter by lazy { buildShortDateTimeFormatter() }

val fullMonthFormatter: Formatter by lazy { buildFullMonthFormatter() }

val chatDateTimeFormatter: ChatDateTimeFormatter by lazy { buildChatDateTimeFormatter() }

private fun buildDefaultDateTimeFormatter(): SmartDateTimeFormatter = SmartDateTimeFormatter(
  defaultDateThisYearFormatter,
  defaultDateOtherYearFormatter,
  defaultTimeFormatter
)

private fun buildFullDateTimeFormatter(): SmartDateTimeFormatter = SmartDateTimeFormatter(
  fullDateThisYearFormatter,
  fullDateOtherYearFormatter,
  defaultTimeFormatter
)

private fun buildShortDateTimeFormatter(): SmartDateTimeFormatter = SmartDateTimeFormatter(
  shortDateThisYearFormatter,
  shortDateOtherYearFormatter,
  defaultTimeFormatter
)

/**
 * Passes null for the time pool, so this formatter is given no time fields.
 */
private fun buildFullMonthFormatter(): SmartDateTimeFormatter = SmartDateTimeFormatter(
  monthFullFormatter,
  yearMonthFullFormatter,
  null
)

private fun buildChatDateTimeFormatter(): ChatDateTimeFormatter = ChatDateTimeFormatter()
