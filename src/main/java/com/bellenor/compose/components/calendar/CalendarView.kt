package com.bellenor.compose.components.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A composable that displays a calendar view with month navigation.
 *
 * This calendar view allows users to navigate between months using horizontal scrolling
 * and shows each month with a [MonthView]. It can be customized with
 * different day content, month headers and a footer.
 *
 * @param modifier The modifier to be applied to the calendar container
 * @param userScrollEnabled Whether the user can scroll between months
 * @param selectedDate The currently selected date, or null if no date is selected
 * @param monthHeader Optional composable to display above the months; a bold "MMMM yyyy" title is shown when null
 * @param footer Optional composable to display below the months
 * @param dayContent Composable to display for each day cell
 */
@Composable
fun CalendarView(
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = true,
    selectedDate: LocalDate? = null,
    monthHeader: (@Composable ColumnScope.(YearMonth) -> Unit)? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
    dayContent: @Composable RowScope.(LocalDate, isCurrentMonth: Boolean, hasEvents: Boolean) -> Unit,
) {

    // 2000 pages, the current month sits at page 1000
    val pagerState = rememberPagerState(initialPage = 1000) { 2000 }
    // The month is the offset from page 1000: page 1003 is three months after the current month
    // and page 998 is two before, so 1000 months back and 999 ahead can be reached. It is keyed on
    // currentPage, so it is recomputed only when the page changes.
    val month = remember(pagerState.currentPage) {
        // Calculate current month based on pager position
        YearMonth.now().plusMonths((pagerState.currentPage - 1000).toLong())
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Month header above the pager
        if (monthHeader == null) {
            Row(
                modifier = Modifier.padding(Dimensions.c16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The month name follows the device's default locale.
                Text(
                    text = month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())),
                    fontWeight = FontWeight.Bold,
                )
            }
        } else {
            // A custom header gets the same month as the default title, derived from currentPage.
            monthHeader.invoke(this, month)
        }

        // Each page derives its month from its own index rather than from month, so pages next to
        // the current one render their own month during a swipe.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = userScrollEnabled,
        ) { index ->
            MonthView(
                month = YearMonth.now().plusMonths((index - 1000).toLong()),
                date = selectedDate,
                modifier = Modifier.padding(horizontal = Dimensions.c8),
                content = { date, isCurrentMonth, hasEvents ->
                    // Cells before the first day of the month have no date and stay empty.
                    dayContent(date ?: return@MonthView, isCurrentMonth, hasEvents)
                },
            )
        }

        // Nothing is drawn below the pager when footer is null.
        footer?.invoke(this)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewCalendar() {
    BellenorTheme {
        // Only dayContent is passed, so the preview shows the default bold title and no footer.
        CalendarView { date, _, _ ->
            Text(text = date.dayOfMonth.toString())
        }
    }
}
