/*
 * Lays out one month as a Sunday-first calendar grid: a header row of short weekday names in the
 * default locale, then one row of seven cells per week. The month's starting column and length
 * come from the YearMonth extensions below, and toCalendarIndex must follow the same Sunday-first
 * order as the header. Each cell is drawn by the caller's content lambda, which gets the cell's
 * date (null for padding cells) and flags for today and selection.
 */
package com.bellenor.compose.components.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * Calls content seven times per row inside a RowScope, so the lambda sizes each cell itself, for
 * example with weight(1f) as the preview does.
 */
@Composable
fun MonthView(
    month: YearMonth,
    date: LocalDate?, // selected date
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(date: LocalDate?, isToday: Boolean, isSelected: Boolean) -> Unit
) {
    // Read once and kept across recompositions, so the today flag uses the date of the first
    // composition.
    val today by remember { mutableStateOf(LocalDate.now()) }
    val firstDayOfWeek = month.getFirstDayOfWeek()
    val totalDays = month.getTotalDaysInMonth()
    // Count of empty leading cells in the first row; a month starting on a Friday gives 5.
    val firstDayOfWeekOffset = firstDayOfWeek.toCalendarIndex()

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Week day titles
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimensions.c8),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // Keyed on the locale, so the names are rebuilt only when the default locale changes.
            val dayNamesRowHeader = remember(Locale.getDefault()) {
                // Starting at Sunday keeps the header columns aligned with toCalendarIndex.
                val firstDayOfWeek = DayOfWeek.SUNDAY
                (0..6).map {
                    firstDayOfWeek.plus(it.toLong())
                        .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                }
            }
            dayNamesRowHeader.forEach { day ->
                Text(
                    text = day,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Compute number of weeks (rows) needed
        val totalWeeks = ((firstDayOfWeekOffset + totalDays + 6) / 7)

        // Calendar grid
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The row count covers the offset plus every day, rounded up: a Friday start with 31
            // days gives (5 + 31 + 6) / 7 = 6 weeks.
            for (week in 0 until totalWeeks) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    for (dayOfWeek in 0..6) {
                        // One-based day of month for this cell; with offset 5, week 0 column 5
                        // gives 1, and column 0 gives -4, which falls outside 1..totalDays and
                        // becomes a padding cell.
                        val dayIndex = week * 7 + dayOfWeek - firstDayOfWeekOffset + 1
                        val dayDate = if (dayIndex in 1..totalDays) {
                            month.atDay(dayIndex)
                        } else {
                            null
                        }

                        // today is never null, so padding cells are never flagged as today.
                        val isToday = dayDate == today
                        // The null check stops padding cells, whose date is also null, from being
                        // marked selected when nothing is selected.
                        val isSelected = date != null && dayDate == date

                        content(dayDate, isToday, isSelected)
                    }
                }
            }
        }
    }
}

/**
 * Extension: Get the first weekday the month starts on
 */
private fun YearMonth.getFirstDayOfWeek(): DayOfWeek {
    return this@getFirstDayOfWeek.atDay(1).dayOfWeek
}

/**
 * Extension: Get total number of days in the month
 */
private fun YearMonth.getTotalDaysInMonth(): Int {
    return this@getTotalDaysInMonth.lengthOfMonth()
}

/**
 * Maps DayOfWeek to calendar column index (Sunday = 0)
 */
private fun DayOfWeek.toCalendarIndex(): Int = when (this) {
    DayOfWeek.SUNDAY -> 0
    DayOfWeek.MONDAY -> 1
    DayOfWeek.TUESDAY -> 2
    DayOfWeek.WEDNESDAY -> 3
    DayOfWeek.THURSDAY -> 4
    DayOfWeek.FRIDAY -> 5
    DayOfWeek.SATURDAY -> 6
}

@Composable
@Preview(showBackground = true)
private fun PreviewMonthView() {
    BellenorTheme {
        // Padding cells render empty text but keep their weight, so the day columns stay aligned.
        MonthView(month = YearMonth.now(), date = LocalDate.now()) { date, _, _ ->
            Text(
                text = date?.dayOfMonth?.toString() ?: "",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
            )
        }
    }
}
