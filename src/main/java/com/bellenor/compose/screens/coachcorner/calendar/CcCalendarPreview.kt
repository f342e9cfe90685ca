/*
 * Renders CcCalendar called with no arguments.
 */
package com.bellenor.compose.screens.coachcorner.calendar

import androidx.compose.runtime.Composable

@Composable
private fun CcCalendarPreview() {
    CcCalendar()
}
