/*
 * Renders MonthView for a fixed month, with each day cell built as a weighted DayItem whose two
 * indicator flags are drawn at random during composition.
 */
package com.bellenor.compose.screens.coachcorner.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.YearMonth
import kotlin.random.Random

@Composable
private fun MonthViewPreview() {
    // The month is hard-coded while selectedDate comes from the clock, so the selected date need
    // not fall inside the month that is shown.
    val yearMonth = YearMonth.of(2025, 7)
    MonthView(
        yearMonth = yearMonth,
        selectedDate = LocalDate.now(),
    ) { date, selected, inMonth ->
        // Random placeholder values for potential matches/events content
        val hasPotentialMatches = Random.nextBoolean()
        val isUserInvolved = Random.nextBoolean()
        DayItem(
            date = date,
            inMonth = inMonth,
            selected = selected,
            hasPotentialMatches = hasPotentialMatches,
            isUserInvolved = isUserInvolved,
            modifier = Modifier.weight(1f),
        ) {
            // No click action
        }
    }
}
