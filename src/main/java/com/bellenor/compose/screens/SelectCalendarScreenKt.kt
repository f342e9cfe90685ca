/*
 * Lets the user pick one device calendar, or none, and saves that choice into CalendarSettings as
 * the default calendar, a group's calendar or a subgroup's calendar. SelectCalendarScreen keeps
 * the checked id, asks for calendar read and write permission, loads calendars once it is granted,
 * and lists them by ascending id with a trailing "none" row. Each change of selection calls onSave
 * right away with the current settings and the new id. The three wrapper screens supply that
 * onSave: each builds new settings, calls saveSettings and closes only on success, and the
 * main-group screen may first ask, through a dialog, whether subgroups follow.
 */
package com.bellenor.compose.screens

import android.Manifest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.components.PermissionManagerView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Single list row showing the name, with a check icon at the end only while selected; clicks go
 * through debounceClickable rather than a plain clickable.
 */
@Composable
private fun CalendarItem(
    name: String,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .debounceClickable(onClick = onClick)
            .padding(horizontal = Dimensions.c16)
            .fillMaxWidth(),

        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = Dimensions.c10),
            text = name,
            color = MaterialTheme.colorScheme.onBackground,
        )
        // The weighted spacer takes all leftover width, pushing the check icon to the far edge of
        // the full-width row.
        Spacer(Modifier.weight(1f))
        if (selected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}


/**
 * Shared picker used by every wrapper below. The checked id starts as null, so the "none" row
 * shows as selected until a non-null inputCalendarId arrives. Saving is not a separate step:
 * selecting a different row calls onSave at once with the settings collected from the view model.
 */
@Composable
fun SelectCalendarScreen(
    viewModel: CalendarViewModel = viewModel(),
    inputCalendarId: Long?,
    title: AnnotatedString? = null,
    onSave: (CalendarSettings, Long?) -> Unit = { _, _ -> },
    onClose: () -> Unit,
) {
    val calendars by viewModel.calendars.collectAsState()

    // Re-sorted only when a new calendars value is collected; each pair's first element is the id,
    // used for ordering, keys and selection, and the second is the display name.
    val list = remember(key1 = calendars) {
        calendars.toList().sortedBy { it.first }
    }

    val settings by viewModel.settings.collectAsState()

    // Null here means the "none" row is the current choice.
    val checkedCalendarId = remember { mutableStateOf<Long?>(null) }
    // The click lambda below is remembered without keys, so it reads onSave through this holder to
    // reach the caller's latest callback instead of the one from the first composition.
    val currentOnSave = rememberUpdatedState(newValue = onSave)
    // Runs on first composition and again whenever inputCalendarId changes; a change to null
    // leaves the current choice untouched rather than resetting it.
    LaunchedEffect(key1 = inputCalendarId) {
        if (inputCalendarId != null) {
            checkedCalendarId.value = inputCalendarId
        }
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(id = R.string.settings_choose_calendar),
                subtitle = title,
                navigationIcon = onClose
            )
        },
    ) { _ ->
        val context = LocalContext.current
        // The content lambda receives the permission state, and everything inside it depends on
        // whether both calendar permissions were granted.
        PermissionManagerView(
            permissions = arrayOf(
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
            ),
            rationale = stringResource(id = R.string.privacy_need_calendar_permission_to_synchronize_event),
            onPermissionsResult = { missingPermissions ->
                ToastHelper.toastText(
                    context,
                    R.string.settings_calendar_missing_access,
                    1
                )
            },
        ) { permissionState ->
            val onItemClicked: (Long?) -> Unit = remember {
                { calendarId ->
                    checkedCalendarId.value = calendarId
                    // settings is a delegated local, so the remembered lambda reads the State's
                    // current value at click time and passes the freshly set id.
                    currentOnSave.value(settings, checkedCalendarId.value)
                }
            }

            // Calendars are loaded only after the grant, and the effect reruns if the granted flag
            // changes.
            LaunchedEffect(key1 = permissionState.isGranted) {
                if (permissionState.isGranted) {
                    viewModel.loadCalendars()
                }
            }

            // Without permission no list is shown at all, only the permission view below.
            if (permissionState.isGranted) {
                LazyColumn {
                    item("header") {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            text = stringResource(id = R.string.settings_choose_calendar_description),
                        )
                    }
                    // Keying rows by calendar id keeps each row's identity stable when the sorted
                    // list changes.
                    items(
                        list,
                        key = { it.first },
                    ) {
                        val selected =
                            checkedCalendarId.value != null && checkedCalendarId.value == it.first
                        CalendarItem(
                            name = it.second,
                            selected = selected,
                            onClick = {
                                if (checkedCalendarId.value == null || checkedCalendarId.value != it.first) {
                                    onItemClicked(it.first)
                                }
                            },
                        )
                    }
                    // The "none" row comes after every calendar and maps the selection to null; it
                    // too ignores clicks while already selected.
                    item(key = "none") {
                        CalendarItem(
                            name = stringResource(id = R.string.general_none),
                            selected = checkedCalendarId.value == null,
                            onClick = {
                                if (checkedCalendarId.value != null) {
                                    onItemClicked(null)
                                }
                            },
                        )
                    }
                }
            } else {
                // Gets the same onClose as the top bar, so the user can leave without granting
                // access.
                NoCalendarPermissionView(
                    permissionState,
                    onClose
                )
            }
        }
    }
}

/**
 * Picks the default calendar; with no inputCalendarId it preselects the defaultCalendarId from the
 * collected settings.
 */
@Composable
fun SelectDefaultCalendarScreen(
    model: CalendarViewModel = viewModel(),
    inputCalendarId: Long?,
    onClose: () -> Unit,
) {
    val currentOnClosed = rememberUpdatedState(onClose)

    val settings by model.settings.collectAsState()

    // Only positive ids are stored; for example 5 is saved as 5, while 0, a negative id or the
    // "none" null are all saved as null.
    SelectCalendarScreen(
        viewModel = model,
        inputCalendarId = inputCalendarId ?: settings.defaultCalendarId,
        onSave = { newSettings, calendarId ->
            model.saveSettings(
                newSettings.withDefaultCalendarId(calendarId.takeIf { (calendarId ?: 0L) > 0L })
            ).onSuccess {
                // The screen closes only when saving succeeds, using the latest onClose.
                currentOnClosed.value()
            }
        },
        onClose = onClose,
    )
}

/**
 * Picks a group's calendar. When the group has subgroups, the choice is held in local state and a
 * dialog decides how subgroups are treated before anything is saved.
 */
@Composable
fun SelectMainGroupCalendarScreen(
    model: CalendarViewModel = viewModel(),
    inputCalendarId: Long?,
    groupId: String,
    groupName: String,
    subgroupIds: List<String>?,
    onClose: () -> Unit,
) {
    val currentOnClosed = rememberUpdatedState(onClose)

    // settings and checkedCalendarId stage the picker's result until an option in the dialog is
    // chosen.
    val settings = remember {
        mutableStateOf<CalendarSettings?>(null)
    }

    val checkedCalendarId = remember {
        mutableStateOf<Long?>(null)
    }

    val showApplyCalendarDialog = remember {
        mutableStateOf(false)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        SelectCalendarScreen(
            viewModel = model,
            inputCalendarId = inputCalendarId,
            title = AnnotatedString(groupName),
            onSave = { newSettings, calendarId ->
                if (subgroupIds.isNullOrEmpty()) {
                    // With no subgroups to ask about, the group calendar is saved directly with
                    // appliedToSubgroups set to true and the same positive-id filter as the
                    // default screen.
                    model.saveSettings(
                        newSettings.withGroupCalendarId(
                            groupGid = groupId,
                            calendarId = calendarId.takeIf { (calendarId ?: 0L) > 0L },
                            appliedToSubgroups = true
                        )
                    ).onSuccess {
                        currentOnClosed.value()
                    }
                } else {
                    // In this branch the id is staged as given, without the positive-id filter.
                    settings.value = newSettings
                    checkedCalendarId.value = calendarId
                    showApplyCalendarDialog.value = true
                }
            },
            onClose = onClose,
        )

        if (showApplyCalendarDialog.value) {
            // Option index 0 means apply to subgroups and index 1 means do not apply.
            CommonOptionDialog(
                title = stringResource(id = R.string.calendar_settings_apply_to_subgroup_title),
                subtitle = stringResource(
                    id = R.string.calendar_settings_apply_to_subgroup_description,
                    groupName
                ),
                options = listOf(
                    OptionItem(stringResource(id = R.string.calendar_settings_apply_to_subgroups_btn_apply)),
                    OptionItem(stringResource(id = R.string.calendar_settings_apply_to_subgroups_btn_not_apply)),
                ),
                onSelect = { index ->
                    settings.value?.let { settingsToApply ->
                        val applyToAll = index == 0
                        // Read from the staged settings before the group is overwritten, so this
                        // is the group's previous calendar.
                        val groupCalendarId = settingsToApply.getGroupCalendarId(groupId)
                        // Subgroups sharing the group's previous calendar keep it when not applying to all
                        val alikeGroupSubgroups = if (!applyToAll
                            && groupCalendarId != settingsToApply.defaultCalendarId
                        ) {
                            // Example: the group had calendar 7, the default is 3, subgroup A uses
                            // 7 and B uses 9; choosing "do not apply" collects only A.
                            subgroupIds.orEmpty().filterTo(ArrayList()) {
                                settingsToApply.getGroupCalendarId(
                                    groupGid = groupId,
                                    subgroupGid = it
                                ) == groupCalendarId
                            }
                        } else {
                            // Null skips the per-subgroup pass: either everything follows the
                            // group, or the old group calendar equals the default.
                            null
                        }
                        // Group entry written first, with appliedToSubgroups following the chosen
                        // option.
                        var newSettings: CalendarSettings =
                            settingsToApply.withGroupCalendarId(
                                groupGid = groupId,
                                calendarId = checkedCalendarId.value,
                                appliedToSubgroups = applyToAll
                            )
                        // Runs after the group write, so each collected subgroup is set back to
                        // the previous group calendar; in the example above A keeps 7 while the
                        // group moves to the new id.
                        alikeGroupSubgroups?.forEach {
                            newSettings = newSettings.withGroupCalendarId(
                                groupGid = groupId,
                                subgroupGid = it,
                                calendarId = groupCalendarId
                            )
                        }
                        // Success closes the screen; onSelect never hides the dialog itself, only
                        // onDismiss does.
                        model.saveSettings(
                            newSettings
                        ).onSuccess {
                            currentOnClosed.value()
                        }
                    }
                },
                onDismiss = {
                    showApplyCalendarDialog.value = false
                })
        }
    }
}

/**
 * Picks one subgroup's calendar, saving the chosen id as given, including null for "none", under
 * the group and subgroup pair.
 */
@Composable
fun SelectSubgroupCalendarScreen(
    model: CalendarViewModel = viewModel(),
    inputCalendarId: Long?,
    groupName: String,
    subgroupName: String,
    color: Int?,
    groupId: String,
    subgroupId: String,
    onClose: () -> Unit,
) {
    val currentOnClosed = rememberUpdatedState(onClose)

    // Rebuilt on each composition. Example: group "Work", subgroup "Team" and a null color give
    // "Work- Team"; with a color they give "Work●Team" with the dot in that color.
    val title = buildAnnotatedString {
        append(groupName)
        color.let {
            if (it == null) {
                append("- ")
            } else {
                withStyle(style = SpanStyle(color = Color(it))) {
                    append("●")
                }
            }
        }
        append(subgroupName)
    }

    SelectCalendarScreen(
        viewModel = model,
        inputCalendarId = inputCalendarId,
        title = title,
        onSave = { newSettings, calendarId ->
            model.saveSettings(
                newSettings.withGroupCalendarId(
                    groupGid = groupId,
                    subgroupGid = subgroupId,
                    calendarId = calendarId
                )
            ).onSuccess {
                currentOnClosed.value()
            }
        },
        onClose = onClose,
    )
}

/**
 * Renders a single selected row rather than the whole screen, so no view model or permission is
 * needed.
 */
@Preview
@Composable
private fun SelectedCalendarScreenPreview() {
    BellenorTheme {
        CalendarItem(name = "Calendar", selected = true)
    }
}
