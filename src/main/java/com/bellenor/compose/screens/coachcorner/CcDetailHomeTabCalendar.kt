/*
 * Wraps the calendar in a ColumnScope lambda, so a card's content slot can take it directly.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.bellenor.compose.screens.coachcorner.calendar.CcCalendar

val CcDetailHomeTabCalendar: @Composable ColumnScope.() -> Unit = {
    CcCalendar()
}
