/*
 * Supplies one calendar cell for use inside a row. It rolls two random flags during composition
 * (so they may change on every recomposition) and hands them, with the date, month membership and
 * selection, to DayItem, which is weighted to share the row's width equally.
 */
package com.bellenor.compose.screens.coachcorner.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate
import kotlin.random.Random

@Composable
fun RowScope.CcCalendarDay(
    date: LocalDate,
    inMonth: Boolean,
    selected: Boolean,
) {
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
    ) { date ->
        // No click action
    }
}
