/*
 * A function object for a group row's click. Each call reads the calendar settings state at that
 * moment and hands it to onGroupClicked together with the group summary.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.State
import com.bellenor.model.ui.GroupCalendarSettings
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.group.GroupSummary

private class GroupClickAction(
    private val onGroupClicked: (GroupSummary, CalendarSettings) -> Unit,
    private val settings: GroupCalendarSettings,
    private val settingsDelegate: State<CalendarSettings>,
) : () -> Unit {
    override fun invoke() {
        onGroupClicked(settings.groupSummary, settingsDelegate.value)
    }
}
