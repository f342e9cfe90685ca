/*
 * Renders one DayItem for today's date, in the month and not selected, with both indicators on and
 * a no-op click.
 */
package com.bellenor.compose.screens.coachcorner.calendar

import androidx.compose.runtime.Composable
import java.time.LocalDate

@Composable
private fun DayItemPreview() {
    val today = LocalDate.now()
    DayItem(
        date = today,
        inMonth = true,
        selected = false,
        hasPotentialMatches = true,
        isUserInvolved = true,
    ) {
        // No click action
    }
}
