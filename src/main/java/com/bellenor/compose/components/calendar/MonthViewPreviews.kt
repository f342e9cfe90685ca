/*
 * Previews MonthView for a fixed month, drawing each date as a DayItem.
 */
package com.bellenor.compose.components.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDate
import java.time.YearMonth
import kotlin.random.Random

@Preview(showBackground = true, name = "Month View Full Screen")
@Composable
public fun MonthViewPreview() {
    // Fixing the month keeps the grid identical between renders.
    val fixed = YearMonth.of(2025, 7) // July starts on a Tuesday

    MonthView(fixed, LocalDate.now()) { date, isSelected, isToday ->
        // Random flags so the preview shows the different day states
        val test1 = Random.nextBoolean()
        val test2 = Random.nextBoolean()
        // Each day cell takes an equal weight, and its random flags change on every recomposition.
        DayItem(
            date,
            isToday,
            isSelected,
            test1,
            test2,
            Modifier.weight(1f),
            {},
        )
    }
}
