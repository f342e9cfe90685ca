/*
 * Renders one row of a lazy list of group calendar settings. It takes the item at index, reads the
 * current calendar settings, works out the group's calendar name, and passes the group's name,
 * image and id to the row view along with a click callback.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bellenor.model.ui.GroupCalendarSettings
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.group.GroupSummary

@Composable
private fun LazyItemScope.GroupCalendarSettingsItemContent(
    index: Int,
    items: List<GroupCalendarSettings>,
    onGroupClicked: (GroupSummary, CalendarSettings) -> Unit,
    settingsDelegate: State<CalendarSettings>,
    idNameMapDelegate: State<Map<Long, String>>,
) {
    val settings: GroupCalendarSettings = items[index]
    // Reading the state here, during composition, makes the row recompose whenever the settings
    // change.
    val calendarSettings: CalendarSettings = settingsDelegate.value
    GroupCalendarSettingsItemView(
        settings.groupSummary.name,
        getCalendarName(
            calendarSettings.getGroupCalendarId(settings.groupSummary.groupId),
            idNameMapDelegate.value,
            settings.isMultipleSettings,
        ),
        settings.groupSummary.imageUrl,
        settings.groupSummary.groupId,
        false,
    ) {
        // The state is read again at click time, so the callback gets the current settings rather
        // than the ones from composition.
        onGroupClicked(settings.groupSummary, settingsDelegate.value)
    }
}
