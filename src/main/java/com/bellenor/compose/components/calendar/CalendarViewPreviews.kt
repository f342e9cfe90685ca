/*
 * Previews CalendarView with a day lambda that draws each date as a DayItem.
 */
package com.bellenor.compose.components.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlin.random.Random

@Preview(showBackground = true, name = "Calendar View Full Screen")
@Composable
public fun CalendarViewPreview() {
    CalendarView { date, isSelected, isToday ->
        // Random flags so the preview shows the different day states
        val test1 = Random.nextBoolean()
        val test2 = Random.nextBoolean()
        // Weight 1f splits the available space evenly among sibling day cells, and the random
        // flags change on every recomposition.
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
