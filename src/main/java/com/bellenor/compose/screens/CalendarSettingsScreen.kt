/*
 * Shows the calendar-sync settings screen behind a calendar permission gate.
 * CalendarSettingsScreen reads the settings, the per-group settings and the calendar map from
 * CalendarViewModel as Compose state, or uses fixed empty values in an IDE preview. Once
 * permission is granted it loads the calendars and builds one lazy list: a calendar and alert
 * header, two sync-toggle sections, then a group header and one row per group. Each toggle change
 * goes straight to model.saveSettings, while calendar, reminder and group taps are handed to the
 * caller's callbacks. getCalendarName and getCalendarAlertText turn ids and minute counts into
 * display text, so they can only be called during composition.
 */
package com.bellenor.compose.screens

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.PermissionManagerView
import com.bellenor.compose.components.PermissionState
import com.bellenor.compose.components.PreferenceSwitch
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.model.ui.GroupCalendarSettings
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.group.GroupSummary
import com.bellenor.sdk.platform.sentry
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Entry composable for the screen; onBack is both the top bar's navigation action and the cancel
 * action of the no-permission view, and the other callbacks default to no-ops.
 */
@Composable
fun CalendarSettingsScreen(
    model: CalendarViewModel = viewModel(),
    onCalendarSelected: (Long?) -> Unit = {},
    onReminderSelected: (calendarAlert: Int) -> Unit = {},
    onSettingsChanged: (groupSummary: GroupSummary, settings: CalendarSettings) -> Unit = { _, _ -> },
    onBack: () -> Unit,
) {
    // In inspection mode none of the model's flows are collected; the remembered constants below
    // stand in for them so the layout can render.
    val isPreview = LocalInspectionMode.current
    val context = LocalContext.current
    // collectAsState() without an initial value starts from the flow's current value, while the
    // group list below is collected with an explicit empty list as its first value.
    val settings by if(isPreview) remember { mutableStateOf(CalendarSettings()) } else model.settings.collectAsState()
    // Until the first group list arrives this is empty, which keeps the group header and rows
    // hidden (see the isNotEmpty check further down).
    val groupsSettings by if(isPreview) remember { mutableStateOf(emptyList<GroupCalendarSettings>()) } else model.groupCalendarSettings.collectAsState(emptyList())
    val calendars by if(isPreview) remember { mutableStateOf(emptyMap<Long, String>()) } else model.calendars.collectAsState()
    ProgressScaffold(
        topBar = { BellenorTopBar(title = stringResource(R.string.calendar_settings_title), navigationIcon = onBack) },
    ) {
        // Both READ_CALENDAR and WRITE_CALENDAR are requested together, and the content lambda
        // receives a state that drives which view is shown.
        PermissionManagerView(
            permissions =
                arrayOf(
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR,
                ),
            rationale = stringResource(R.string.privacy_need_calendar_permission_to_update_group_calendar_setting),
            onPermissionsResult = { _ ->
                ToastHelper.toastText(context, R.string.privacy_calendar_permission_denied_group_calendar_setting, 1)
            },
        ) { state ->
            LaunchedEffect(key1 = state.isGranted) {
                // The effect is keyed on isGranted, so it runs again when the grant changes;
                // calendars load on first display if already granted, or once the user grants
                // access from NoCalendarPermissionView.
                if (state.isGranted) {
                    model.loadCalendars()
                }
            }
            // Every settings section depends on the permission; without it only the explanation
            // and grant button are shown.
            if (state.isGranted) {
                LazyColumn {
                    // Fixed string keys for the section items; LazyColumn keys must be unique
                    // across the whole list, group ids included. A null reminderMinutes becomes
                    // -1, which getCalendarAlertText shows as "none", and the same -1 is passed to
                    // onReminderSelected.
                    item("calendar_settings") {
                        CalendarSettingsHeader(
                            defaultCalendarName =
                                getCalendarName(
                                    settings.defaultCalendarId,
                                    calendars,
                                ),
                            calendarAlertText =
                                getCalendarAlertText(calendarAlert = settings.reminderMinutes ?: -1),
                            onDefaultCalendarClick = { onCalendarSelected(settings.defaultCalendarId) },
                            onCalendarAlertClick = { onReminderSelected(settings.reminderMinutes ?: -1) },
                        )
                    }
                    // Each switch saves the settings value produced by the matching withSync...
                    // call on the currently collected settings, so the other flags keep their
                    // present values.
                    item("sync_events") {
                        SyncEventSettingsHeader(
                            acceptedEvents = settings.isSyncAcceptedEvents,
                            onAcceptedEventsChange = {
                                model.saveSettings(settings.withSyncAcceptedEvents(it))
                            },
                            unansweredEvents = settings.isSyncUnansweredEvents,
                            onUnansweredEventsChange = {
                                model.saveSettings(settings.withSyncUnansweredEvents(it))
                            },
                        )
                    }
                    // Same pattern as the event section, applied to the two availability-request
                    // flags.
                    item("sync_ar") {
                        SyncArSettingsHeader(
                            acceptedRequests = settings.isSyncAcceptedAvailabilityRequests,
                            onAcceptedRequestsChange = {
                                model.saveSettings(settings.withSyncAcceptedAvailabilityRequests(it))
                            },
                            unansweredRequests = settings.isSyncUnansweredAvailabilityRequests,
                            onUnansweredRequestsChange = {
                                model.saveSettings(settings.withSyncUnansweredAvailabilityRequests(it))
                            },
                        )
                    }
                    // The group header is emitted only together with at least one group row, never
                    // on its own.
                    if (groupsSettings.isNotEmpty()) {
                        item("group_settings_header") {
                            GroupCalendarSettingsHeader()
                        }
                        items(
                            groupsSettings,
                            key = { groupSettings ->
                                val groupId = groupSettings.groupSummary.groupId
                                if (!groupId.isNullOrEmpty()) {
                                    // A non-empty group id is used directly as the item key.
                                    groupId
                                } else {
                                    // Reports items without a group id and falls back to the hash code
                                    sentry.capture(
                                        RuntimeException(
                                            "safeKey: key is null or empty for item of type " +
                                                GroupCalendarSettings::class.java.name,
                                        ),
                                    )
                                    // The fallback key is the item's hash code, so two id-less
                                    // items that hash alike end up with the same key.
                                    groupSettings.hashCode().toString()
                                }
                            },
                        ) { groupSettings ->
                            val group = groupSettings.groupSummary
                            // Holds the screen-wide settings, not the group's own; the subtitle
                            // uses the group's calendarId when set and otherwise falls back to the
                            // default calendar. For example, a group with calendarId null and
                            // defaultCalendarId 7 shows the name mapped to 7, while
                            // isMultipleSettings true shows "* Multiple" whatever the ids are.
                            val groupCalendarSettings = settings
                            // The avatar id is always null here and the group name is used as its
                            // seed. The click hands the caller the group summary and the
                            // screen-wide settings.
                            GroupCalendarSettingsItemView(
                                title = group.name,
                                subtitle = getCalendarName(groupSettings.calendarId ?: groupCalendarSettings.defaultCalendarId, calendars, groupSettings.isMultipleSettings),
                                avatarId = null,
                                groupName = group.name,
                                enabled = true,
                                onClick = {
                                    onSettingsChanged(group, groupCalendarSettings)
                                },
                            )
                        }
                    }
                }
            } else {
                // The denied-state view gets the permission state for its grant button and onBack
                // for its cancel button.
                NoCalendarPermissionView(state, onBack)
            }
        }
    }
}

/**
 * Top section with two navigating rows, default calendar and alert time, each with a stable test
 * tag and a divider below them.
 */
@Composable
private fun CalendarSettingsHeader(
    defaultCalendarName: String,
    calendarAlertText: String,
    onDefaultCalendarClick: () -> Unit,
    onCalendarAlertClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Subtitle is the text already resolved by getCalendarName.
        PreferenceView(
            modifier = Modifier.testTag("com.bellenor.bellenor:id/default_calendar"),
            title = stringResource(R.string.calendar_settings_default_calendar),
            subtitle = defaultCalendarName,
            onClick = onDefaultCalendarClick,
        ) {
            ForwardArrow()
        }
        // Subtitle is the bucketed label from getCalendarAlertText.
        PreferenceView(
            modifier = Modifier.testTag("com.bellenor.bellenor:id/calendar_alert"),
            title = stringResource(R.string.calendar_settings_calendar_alert),
            subtitle = calendarAlertText,
            onClick = onCalendarAlertClick,
        ) {
            ForwardArrow()
        }
        HorizontalDivider(modifier = Modifier.padding(top = Dimensions.c16), thickness = Dimensions.divider)
    }
}

/**
 * Title and description text placed above the list of group rows.
 */
@Composable
private fun GroupCalendarSettingsHeader() {
    Column(
        modifier = Modifier.padding(Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.calendar_settings_group_section_title),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(id = R.string.calendar_settings_group_section_description),
            style =
                MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
        )
    }
}

/**
 * One tappable group row: avatar, title and subtitle, and a trailing arrow. The default testTag is
 * shared by every row unless the caller passes its own.
 */
@Composable
fun GroupCalendarSettingsItemView(
    title: String,
    subtitle: String,
    avatarId: String?,
    groupName: String,
    enabled: Boolean,
    tintColor: Color? = null,
    testTag: String = "com.bellenor.bellenor:id/group_calendar_settings_item",
    onClick: () -> Unit = {},
) {
    // debounceClickable comes before padding in the chain, so the padded area is part of the touch
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(onClick = onClick)
            .padding(Dimensions.c16)
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // With no tintColor given, the theme's extended beige color is used for the avatar badge.
        val color = tintColor ?: MaterialTheme.extendedColors.beige.color
        val placeholderImage = painterResource(id = R.drawable.group_default_image_small)
        // The avatar is drawn at a fixed 40 dp, with the group name as its default seed and a
        // small default group image as the placeholder.
        GroupAvatar(
            groupId = avatarId,
            defaultSeed = groupName,
            modifier = Modifier.size(40.dp),
            badgeColor = color,
            placeholder = placeholderImage
        )
        // weight(1f) gives the text column all remaining width, which keeps ForwardArrow at the
        // end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = title, color = MaterialTheme.colorScheme.onBackground)
            Text(
                text = subtitle,
                style =
                    MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
            )
        }
        ForwardArrow()
    }
}

/**
 * Shown while calendar access is missing: an explanation, a grant button that calls
 * state.requestPermissions(), and a plain cancel button that runs onClick.
 */
@Composable
fun NoCalendarPermissionView(
    state: PermissionState,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.settings_calendar_synchronize_title),
            modifier = Modifier.padding(Dimensions.c16),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        // Asking again from here changes isGranted on success, and the LaunchedEffect in the
        // screen then loads calendars.
        PrimaryButton(
            text = stringResource(R.string.settings_calendar_grant_access),
            onClick = { state.requestPermissions() },
        )
        BellenorButton(onClick = onClick, variant = BellenorButtonVariant.Plain) {
            Text(text = stringResource(R.string.general_cancel))
        }
    }
}

/**
 * Event sync section; only the first switch carries the "Events" section header.
 */
@Composable
private fun SyncEventSettingsHeader(
    acceptedEvents: Boolean,
    onAcceptedEventsChange: (Boolean) -> Unit,
    unansweredEvents: Boolean,
    onUnansweredEventsChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PreferenceSwitch(
            checked = acceptedEvents,
            title = stringResource(R.string.calendar_settings_sync_accepted),
            header = stringResource(R.string.general_events),
            testTag = "com.bellenor.bellenor:id/sync_accepted_events",
            onCheckedChange = onAcceptedEventsChange
        )
        PreferenceSwitch(
            checked = unansweredEvents,
            title = stringResource(R.string.calendar_settings_sync_unanswered),
            testTag = "com.bellenor.bellenor:id/sync_unanswered_events",
            onCheckedChange = onUnansweredEventsChange
        )
        HorizontalDivider(modifier = Modifier.padding(top = Dimensions.c16), thickness = Dimensions.divider)
    }
}

/**
 * Availability-request sync section with the same layout as the event section, under its own
 * header and test tags.
 */
@Composable
private fun SyncArSettingsHeader(
    acceptedRequests: Boolean,
    onAcceptedRequestsChange: (Boolean) -> Unit,
    unansweredRequests: Boolean,
    onUnansweredRequestsChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(vertical = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PreferenceSwitch(
            checked = acceptedRequests,
            title = stringResource(R.string.calendar_settings_sync_accepted),
            header = stringResource(R.string.general_availability_requests),
            testTag = "com.bellenor.bellenor:id/sync_accepted_ars",
            onCheckedChange = onAcceptedRequestsChange
        )
        PreferenceSwitch(
            checked = unansweredRequests,
            title = stringResource(R.string.calendar_settings_sync_unanswered),
            onCheckedChange = onUnansweredRequestsChange,
            testTag = "com.bellenor.bellenor:id/sync_unanswered_ars",
        )
        HorizontalDivider(modifier = Modifier.padding(top = Dimensions.c16), thickness = Dimensions.divider)
    }
}

/**
 * The multiple flag wins over any id. Otherwise a null id and an id missing from the map both give
 * "none". With calendars {3 to "Work"}, id 3 gives "Work" and id 9 gives "none".
 */
@Composable
fun getCalendarName(
    calendarId: Long?,
    calendars: Map<Long, String>,
    wasMultiple: Boolean = false,
): String =
    if (wasMultiple) {
        "* " + stringResource(R.string.general_multiple)
    } else {
        // The outer elvis only catches the null calendarId case, because the inner lookup already
        // falls back to "none".
        calendarId?.let {
            calendars[it] ?: stringResource(R.string.general_none)
        } ?: stringResource(R.string.general_none)
    }

/**
 * Maps minutes to the first bucket that is at least as large, so values round up to the next
 * label. For example, 7 gives the 10-minute label, 90 gives 2 hours, 1441 gives 2 days, and
 * anything above 2880 gives 1 week.
 */
@Composable
fun getCalendarAlertText(calendarAlert: Int): String =
    when {
        // Negative values, including the -1 used for a null reminder, show as "none".
        calendarAlert < 0 -> stringResource(R.string.general_none)
        calendarAlert == 0 -> stringResource(R.string.calendar_settings_alert_time_of_event)
        calendarAlert <= 5 -> stringResource(R.string.calendar_settings_alert_5_minutes)
        calendarAlert <= 10 -> stringResource(R.string.calendar_settings_alert_10_minutes)
        calendarAlert <= 30 -> stringResource(R.string.calendar_settings_alert_30_minutes)
        calendarAlert <= 60 -> stringResource(R.string.calendar_settings_alert_1_hour)
        calendarAlert <= 60 * 2 -> stringResource(R.string.calendar_settings_alert_2_hours)
        calendarAlert <= 60 * 24 -> stringResource(R.string.calendar_settings_alert_1_day)
        calendarAlert <= 60 * 24 * 2 -> stringResource(R.string.calendar_settings_alert_2_days)
        else -> stringResource(R.string.calendar_settings_alert_1_week)
    }

/**
 * Preview entry point; the trailing lambda fills the required onBack, and inspection mode makes
 * the screen use its constant empty state.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewCalendarSettingsScreen() {
    BellenorTheme {
        CalendarSettingsScreen {
        }
    }
}
