/*
 * Shows the reminder lead times as radio rows below a "none" row, and preselects the option that
 * an incoming minute count snaps to. Tapping a row stores its minutes in local state, writes them
 * into the view model's settings through withReminderMinutes and saveSettings, and closes the
 * screen only when the save succeeds. One remembered int holds the selection, with -1 meaning no
 * alert. The effect, the click handler and each row's selected flag all read or write that int.
 */
package com.bellenor.compose.screens

import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

/**
 * Screen that allows the user to select a calendar alert time. Only a single alert time may be
 * selected; picking one saves it to the calendar settings and closes the screen.
 */
@Composable
fun SelectCalendarAlertScreen(
    viewModel: CalendarViewModel = viewModel(),
    inputMinutes: Int,
    onCloseClick: () -> Unit,
) {
    // -1 means no alert, and it is the starting value, so the "none" row shows as selected until
    // the LaunchedEffect applies the snapped input.
    val selectedMinutes = remember { mutableIntStateOf(-1) }
    // Remembered so the option list is built once rather than on every recomposition.
    val alertItems = remember { alertItemData() }
    // The click handler reads this state's value when it runs, so it saves changes on top of the
    // newest settings rather than a copy captured at composition.
    val settingsState = viewModel.settings.collectAsState()
    // The success callback of saveSettings may run after a recomposition that passed a new
    // onCloseClick; this wrapper makes it call the latest one.
    val latestOnCloseClick by rememberUpdatedState(onCloseClick)
    // Snap the incoming value to the nearest listed alert option at or above it
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the snap runs once when the screen enters composition and later
        // changes to inputMinutes are not applied. For example, 45 falls in 31..60 and becomes 60,
        // and 3000 is above 2880 and becomes 10080.
        selectedMinutes.intValue =
            when {
                inputMinutes < 0 -> -1
                inputMinutes == 0 -> 0
                inputMinutes in 1..5 -> 5
                inputMinutes in 6..10 -> 10
                inputMinutes in 11..30 -> 30
                inputMinutes in 31..60 -> 60
                inputMinutes in 61..120 -> 120
                inputMinutes in 121..1440 -> 1440
                inputMinutes in 1441..2880 -> 2880
                else -> 10080
            }
    }
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(id = R.string.calendar_settings_alert_title),
                navigationIcon = onCloseClick,
            )
        },
    ) {
        // The local selection is set before the save, so the radio moves at once; if the save
        // fails, the screen stays open with that row marked.
        val onAlertClicked: (Int) -> Unit = { minutes ->
            selectedMinutes.intValue = minutes
            val updatedSettings = settingsState.value.withReminderMinutes(minutes)
            viewModel
                .saveSettings(updatedSettings)
                .onSuccess { latestOnCloseClick() }
        }
        LazyColumn {
            // The fixed string keys differ from the Int keys of the alert rows, so all keys in the
            // list stay distinct.
            item(key = "header") { SelectCalendarAlertDescription(this) }
            // This row counts as selected for any negative value and always saves -1.
            item(key = "none") {
                ItemView(
                    title = stringResource(R.string.general_none),
                    selected = selectedMinutes.intValue < 0,
                    testTag = "com.bellenor.bellenor:id/alert_none",
                    onClick = { onAlertClicked(-1) },
                )
            }

            item(key = "divider") { SelectCalendarAlertDivider(this) }
            // A row is selected only on an exact match, so the snapping above must produce one of
            // the values in alertItemData.
            items(
                items = alertItems,
                key = { it.first },
            ) { (minutesBefore, testTag) ->
                ItemView(
                    title = getCalendarAlertText(minutesBefore),
                    selected = selectedMinutes.intValue == minutesBefore,
                    testTag = testTag,
                    onClick = { onAlertClicked(minutesBefore) },
                )
            }
        }
    }
}

/**
 * Each minute value is also a LazyColumn key and must be unique, since duplicate keys make the
 * list throw. The values must also match the targets of the snapping in SelectCalendarAlertScreen.
 */
private fun alertItemData(): List<Pair<Int, String>> = listOf(
    0 to "com.bellenor.bellenor:id/alert_time_of_event",
    5 to "com.bellenor.bellenor:id/alert_5_minutes",
    10 to "com.bellenor.bellenor:id/alert_10_minutes",
    30 to "com.bellenor.bellenor:id/alert_30_minutes",
    60 to "com.bellenor.bellenor:id/alert_1_hour",
    120 to "com.bellenor.bellenor:id/alert_2_hours",
    1440 to "com.bellenor.bellenor:id/alert_1_day",
    2880 to "com.bellenor.bellenor:id/alert_2_days",
    10080 to "com.bellenor.bellenor:id/alert_1_week",
)

/**
 * Composable for a radio button list item that displays a title. The entire item is
 * clickable and triggers the onClick callback when clicked.
 *
 * @param title The title text for the item.
 * @param selected The state of the radio button, indicating whether it is selected or not.
 * @param testTag The test tag for the item.
 * @param onClick The callback to be invoked when the item is clicked.
 */
@Composable
private fun ItemView(title: String, selected: Boolean, testTag: String, onClick: () -> Unit) {
    // A tap anywhere on the row goes through debounceClickable. The radio button also receives the
    // same onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .debounceClickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BellenorRadioButton(
            selected = selected,
            onClick = onClick,
        )
        // The padding here sets the row's height and the gap between the button and the text.
        Text(
            text = title,
            modifier = Modifier.padding(all = Dimensions.c16),
            color = MaterialTheme.colorScheme.onBackground,
        )
    }
}

/**
 * The preview uses the default viewModel() argument, so it needs a CalendarViewModel that can be
 * built without extra arguments.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSelectCalendarAlertScreen() {
    BellenorTheme {
        SelectCalendarAlertScreen(
            inputMinutes = 0,
            onCloseClick = {},
        )
    }
}

@Composable
internal fun SelectCalendarAlertDivider(
    scope: LazyItemScope,
) {
    val dimensions = Dimensions
    // The padding is vertical only, so the divider spans the full width and is set off from the
    // rows above and below it.
    HorizontalDivider(
        modifier = Modifier.padding(
            horizontal = 0.dp,
            vertical = dimensions.c16
        ),
        thickness = dimensions.divider
    )
}

@Composable
internal fun SelectCalendarAlertDescription(
    scope: LazyItemScope,
) {
    // The header text uses onSurfaceVariant, so it reads as secondary next to the onBackground row
    // titles.
    Text(
        text = stringResource(R.string.calendar_settings_alert_description),
        modifier = Modifier.padding(Dimensions.c16),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
