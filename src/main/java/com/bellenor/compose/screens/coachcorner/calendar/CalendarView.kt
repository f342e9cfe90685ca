/*
 * Shows a calendar that swipes sideways one month per page, with a month header above and an
 * optional footer below. A pager of 2000 pages opens on page 1000. Each page index becomes a month
 * by adding (page − 1000) months to the current month, and the header follows the pager's current
 * page in the same way. MonthView draws each page and hands every day cell back to the caller's
 * dayView, along with the selected date.
 */
package com.bellenor.compose.screens.coachcorner.calendar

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
import com.bellenor.compose.components.calendar.MonthView
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun CalendarView(
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = true,
    date: LocalDate? = null,
    monthHeader: (@Composable ColumnScope.(YearMonth) -> Unit)? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
    dayView: @Composable (RowScope.(
        date: LocalDate?,
        isSelected: Boolean,
        isToday: Boolean
    ) -> Unit),
) {
    // Only pages 0 to 1999 exist, so scrolling stops 1000 months, about 83 years, before or after
    // the current month.
    val pagerState =
        rememberPagerState(
            initialPage = 1000, // Start at the middle to allow scrolling both directions
        ) {
            2000 // A large number of pages to simulate infinite scrolling
        }

    // Update the current month when the page changes
    val currentMonth = remember(pagerState.currentPage) { YearMonth.now().plusMonths((pagerState.currentPage - 1000).toLong()) }

    Column(
        modifier =
            modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val monthHeaderView = monthHeader
        // With no header supplied, a bold month-and-year label is built with the device's default
        // locale.
        if (monthHeaderView == null) {
            Row(
                modifier = Modifier.padding(Dimensions.c16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val text =
                    currentMonth.format(
                        DateTimeFormatter.ofPattern(
                            "MMMM yyyy",
                            Locale.getDefault(),
                        )
                    )
                Text(
                    text = text,
                    fontWeight = FontWeight.Bold,
                )
                // Display month and year
            }
        } else {
            monthHeaderView(currentMonth)
        }

        // Each page works out its own month from its index rather than from currentMonth, so pages
        // next to the visible one show the right month while swiping. For example, page 1002 is
        // two months after the current month and page 998 is two months before it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            val pageMonth = YearMonth.now().plusMonths((page - 1000).toLong())
            // The trailing lambda swaps MonthView's second and third arguments into dayView's
            // isSelected-then-isToday order.
            MonthView(
                modifier = Modifier.padding(horizontal = Dimensions.c8),
                month = pageMonth,
                date = date
            ) { day, isToday, isSelected -> dayView(day, isSelected, isToday) }
        }
        // The footer runs with this Column as receiver, so it sits below the pager.
        footer?.invoke(this)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewCalendar() {
    BellenorTheme {
        // The empty dayView lambda means the preview adds nothing inside each day cell.
        CalendarView { _, _, _ ->

        }
    }
}
