/*
 * Previews a single DayItem with fixed flag values and a no-op click handler.
 */
package com.bellenor.compose.components.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDate

@Preview(showBackground = true, name = "Day Item Preview")
@Composable
public fun DayItemPreview() {
    // Uses the system date, so the rendered day changes from one day to the next.
    val sampleDate = LocalDate.now()

    DayItem(
        sampleDate,
        true,
        false,
        true,
        true,
        onDayClick = {},
    )
}
