/*
 * Renders CalendarView with a day slot that builds a DayItem for each date it is given, using
 * freshly rolled random flags for the match and involvement indicators and an empty click handler.
 */
package com.bellenor.compose.screens.coachcorner.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.random.Random

@Composable
private fun CalendarViewPreview() {
    CalendarView { date, selected, inMonth ->
        // Random placeholder values for potential matches/events content
        val hasPotentialMatches = Random.nextBoolean()
        val isUserInvolved = Random.nextBoolean()
        // Modifier.weight only resolves inside a row or column scope, so the slot runs in one and
        // every cell gets an equal share of the space.
        DayItem(
            date = date,
            inMonth = inMonth,
            selected = selected,
            hasPotentialMatches = hasPotentialMatches,
            isUserInvolved = isUserInvolved,
            modifier = Modifier.weight(1f),
        ) { date ->
            // No click action
        }
    }
}
