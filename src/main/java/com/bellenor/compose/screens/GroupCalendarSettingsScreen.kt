/*
 * Shows which calendar a group and each of its subgroups is linked to, and reports clicks on those
 * rows. The screen collects the view model's calendar map and the settings list for the given
 * group, triggers a calendar load, and wraps the content in a scaffold whose top bar shows the
 * main group's name. Settings feed a lazy list: a main header, then the main group row and a
 * divider only when one exists, then a subgroup header and one keyed row per subgroup. Each row
 * looks up its linked calendar's name in the map and passes its group summary and calendar id to
 * the click callback.
 */
package com.bellenor.compose.screens

import com.bellenor.compose.components.SelectionTitle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.ui.GroupCalendarSettings
import com.bellenor.sdk.domain.model.group.GroupSummary
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.SubgroupSummary
import com.bellenor.sdk.platform.sentry
import com.bellenor.bellenor.R

@Composable
fun GroupCalendarSettingsScreen(
    model: CalendarViewModel = viewModel(),
    groupId: String,
    onItemClicked: (GroupSummary, Long?) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Maps a calendar id to its display name; rows read it to build their subtitles.
    val calendars = model.calendars.collectAsState()
    val settings = model.getGroupAndSubGroupCalendarSettings(groupId).collectAsState()
    val mainGroup = settings.value.firstOrNull()
    // The first settings entry is the main group and the rest are subgroups: three entries give a
    // main group plus two subgroups, one entry gives no subgroups, and an empty list gives a null
    // main group.
    val subGroups =
        if (settings.value.size > 1) settings.value.subList(1, settings.value.size) else listOf()

    // Keyed on Unit, so the calendar load starts once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.loadCalendars()
    }

    ProgressScaffold(
        topBar = {
            composeSettingsTopBar(mainGroup, onBackClicked)
        },
    ) {
        buildGroupCalendarSettingsContent(onItemClicked, mainGroup, calendars, subGroups)
    }
}

@Composable
private fun buildGroupCalendarSettingsContent(
    onItemClicked: (GroupSummary, Long?) -> Unit,
    mainGroup: GroupCalendarSettings?,
    calendars: State<Map<Long, String>>,
    subGroups: List<GroupCalendarSettings>,
) {
    // Rows read the callback through this State at click time, so a new lambda from the caller is
    // used without rebuilding the list items.
    val onItemClick = rememberUpdatedState(onItemClicked)
    LazyColumn(
        state = rememberLazyListState(),
    ) {
        buildGroupCalendarSettingsItems(mainGroup, subGroups, onItemClick, calendars, this)
    }
}

/**
 * Not composable itself: it only registers items on the given scope, so it must run inside a
 * LazyColumn content block. Fixed keys for headers and the divider keep their identity stable as
 * rows change.
 */
fun buildGroupCalendarSettingsItems(
    mainGroup: GroupCalendarSettings?,
    subGroups: List<GroupCalendarSettings>,
    onItemClick: State<(GroupSummary, Long?) -> Unit>,
    calendars: State<Map<Long, String>?>,
    scope: LazyListScope,
) {
    scope.item(key = "main_header") {
        mainHeaderItem()
    }

    // Before any settings arrive, the main row and divider are left out, but both headers still
    // show.
    if (mainGroup != null) {
        scope.item(key = "main_item") {
            composeGroupCalendarSettingsItem(mainGroup, onItemClick, calendars)
        }
        scope.item(key = "divider") {
            dividerItem()
        }
    }

    scope.item(key = "sub_header") {
        subgroupsHeaderItem()
    }

    scope.items(subGroups, key = { item -> groupItemKey(item) }) { item ->
        GroupCalendarSettingsItemView(
            title = item.groupSummary.name,
            subtitle = getCalendarName(item.calendarId, calendars.value.orEmpty()),
            avatarId = item.groupSummary.groupId,
            groupName = item.groupSummary.name,
            enabled = true,
            tintColor = (item.groupSummary as? SubgroupSummary)?.subgroup?.color?.let { color ->
                Color(color)
            },
        ) {
            // Unlike the main row, subgroup rows forward every click whatever the summary type.
            onItemClick.value.invoke(item.groupSummary, item.calendarId)
        }
    }
}

/**
 * Composes the item for the main group's calendar settings.
 *
 * Clicks are only forwarded when the item's group is a main group.
 *
 * @param item The calendar item to display.
 */
@Composable
private fun composeGroupCalendarSettingsItem(
    item: GroupCalendarSettings,
    onItemClick: State<(GroupSummary, Long?) -> Unit>,
    calendars: State<Map<Long, String>?>,
) {
    GroupCalendarSettingsItemView(
        title = item.groupSummary.name,
        subtitle = getCalendarName(item.calendarId, calendars.value.orEmpty()),
        avatarId = item.groupSummary.groupId,
        groupName = item.groupSummary.name,
        enabled = true,
    ) {
        if (item.groupSummary is MainGroupSummary) {
            onItemClick.value.invoke(item.groupSummary, item.calendarId)
        }
    }
}

/**
 * Composes the top bar for the current screen.
 *
 * Displays the screen's title and the name of the main group, if available.
 *
 * If the main group is null, only the title is shown.
 *
 * @param mainGroup The main group settings used to display the group name
 * in the top bar, or null if not available.
 */
@Composable
private fun composeSettingsTopBar(
    mainGroup: GroupCalendarSettings?,
    onBackClicked: () -> Unit,
) {
    BellenorTopBar(
        title = stringResource(R.string.calendar_settings_group_calendar_settings_title),
        subtitle = mainGroup?.groupSummary?.name,
        navigationIcon = onBackClicked,
    )
}

@Composable
private fun dividerItem() {
    HorizontalDivider(modifier = Modifier.fillMaxWidth())
}

@Composable
private fun subgroupsHeaderItem() {
    SelectionTitle(stringResource(R.string.calendar_settings_subgroups_title))
}

@Composable
private fun mainHeaderItem() {
    SelectionTitle(stringResource(R.string.calendar_settings_main_group_title))
}

/**
 * Uses the subgroup id as the lazy list key. When the item is not a subgroup, or its id is empty,
 * the problem is reported to sentry and the item's hash code, as text, is used as the key instead,
 * so the list still gets a key.
 */
fun groupItemKey(item: GroupCalendarSettings): Any {
    val key = (item.groupSummary as? SubgroupSummary)?.subgroup?.id ?: ""

    if (key.isEmpty()) {
        val msg = "safeKey: key is null or empty for item of type ${GroupCalendarSettings::class.java.name}"
        sentry.capture(RuntimeException(msg))
        return item.hashCode().toString()
    }
    return key
}

@Preview
@Composable
private fun GroupCalendarSettingsScreenPreview() {
    // Uses no-op callbacks and the default view model from viewModel().
    BellenorTheme {
        GroupCalendarSettingsScreen(groupId = "", onItemClicked = { _, _ -> }, onBackClicked = {})
    }
}
