/*
 * Renders a group's push-notification settings summary as a list: the main group row, a subgroup
 * section header, one row per subgroup and a closing tips alert. The public overload collects the
 * view model's summary flow and hands it to the internal overload, which builds the layout from a
 * plain summary value. Each row's status text comes from the item's three-state isPushesDisabled,
 * and a tap passes the group id, a subtitle from calculateSubtitle and, for subgroups only, the
 * subgroup gid to onItemClicked.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.GroupAvatar
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.DataState
import com.bellenor.bellenor.R
import com.bellenor.vm.GroupPushSettingsSummary
import com.bellenor.vm.GroupPushSettingsSummaryViewModel

@Composable
fun GroupPushSettingsOverviewScreen(
    groupId: String,
    modelOverview: GroupPushSettingsSummaryViewModel = viewModel(factory = GroupPushSettingsSummaryViewModel.Factory(groupId)),
    onItemClicked: (gid: String, name: String, subgroupGid: String?) -> Unit,
    navigateBack: () -> Unit,
) {
    // Collection starts from DataState.initial(null). Whenever getOrNull gives null, the early
    // return composes nothing, not even the scaffold or top bar, until a summary arrives.
    val summary = modelOverview.pushSettingsSummary.collectAsState(DataState.initial(null)).value.getOrNull()
        ?: return

    // This resolves to the internal overload because it takes a summary value instead of a view
    // model.
    GroupPushSettingsOverviewScreen(
        groupId = groupId,
        summary = summary,
        onItemClicked = onItemClicked,
        navigateBack = navigateBack
    )
}

@Composable
internal fun GroupPushSettingsOverviewScreen(
    groupId: String,
    summary: GroupPushSettingsSummary,
    onItemClicked: (gid: String, name: String, subgroupGid: String?) -> Unit,
    navigateBack: () -> Unit,
) {

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_title_push_notifications),
                navigationIcon = navigateBack,
            )
        },
        content = { _ ->
            LazyColumn(Modifier.fillMaxSize()) {
                // The fixed keys here and below must not clash with subgroup keys, which are gids
                // or hash-code strings, since LazyColumn keys must be unique.
                item(key = "main_group") {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.group_main_group),
                            modifier = Modifier.padding(start = Dimensions.c16, top = Dimensions.c32),
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        val main = summary.main
                        GroupNotificationSettingsItemView(
                            groupName = main.name,
                            statusText = main.getPushSettingName(false),
                            content = {
                                GroupAvatar(
                                    model = main.imageUrl,
                                    modifier = Modifier
                                        .padding(end = Dimensions.c16)
                                        .size(40.dp),
                                    placeholder = painterResource(R.drawable.group_default_image_small),
                                )
                            },
                            onClick = {
                                onItemClicked(
                                    groupId,
                                    calculateSubtitle(true, summary, main),
                                    null,
                                )
                            },
                        )
                        HorizontalDivider(thickness = Dimensions.divider)
                    }
                }
                item(key = "subgroup_section_title") {
                    subgroupsHeader()
                }
                items(
                    summary.subgroups,
                    key = { it.safeKey() }
                ) { aItem ->
                    GroupNotificationSettingsItemView(
                        groupName = aItem.name,
                        statusText = aItem.getPushSettingName(true),
                        content = {
                            GroupAvatar(
                                model = aItem.imageUrl,
                                modifier = Modifier
                                    .padding(end = Dimensions.c16)
                                    .size(40.dp),
                                badgeColor = aItem.color?.let { Color(it) },
                                placeholder = painterResource(R.drawable.group_default_image_small),
                            )
                        },
                        onClick = {
                            onItemClicked(
                                groupId,
                                calculateSubtitle(false, summary, aItem),
                                aItem.gid,
                            )
                        },
                    )
                }
                item(key = "tips") {
                    inheritTipsAlert()
                }
            }
        },
    )
}

// Uses the gid as the list key; a missing gid is reported and the hash code is used instead.
private fun GroupPushSettingsSummary.Item.safeKey(): Any {
    val key = gid
    if (!key.isNullOrEmpty()) return key
    sentry.capture(
        RuntimeException("safeKey: key is null or empty for item of type ${GroupPushSettingsSummary.Item::class.java.name}")
    )
    // This fallback key is the string form of the item's hashCode. The report is sent every time
    // the key is computed for such an item.
    return hashCode().toString()
}

@Composable
internal fun GroupPushSettingsSummary.Item.getPushSettingName(isSubgroup: Boolean): String =
    when (isPushesDisabled) {
        // Null means the item has no setting of its own. A subgroup then shows that it follows the
        // main group, and the main group shows the global setting. True shows muted, and false
        // shows custom.
        null -> {
            if (isSubgroup) stringResource(R.string.push_notification_inherit_main_group)
            else stringResource(R.string.general_global)
        }
        true -> stringResource(R.string.general_muted)
        else -> stringResource(R.string.general_custom)
    }

// For the main group, subgroups that inherit its settings are listed after its name.
internal fun calculateSubtitle(
    clickMainGroup: Boolean,
    summary: GroupPushSettingsSummary,
    item: GroupPushSettingsSummary.Item,
): String {
    val mainGroupName = summary.main.name
    return if (clickMainGroup) {
        // Example: main group "Team" with subgroups A (null), B (true) and C (null) gives "Team,
        // A, C". With no null subgroups it gives just "Team", and clicking subgroup B gives "Team
        // - B".
        if (summary.subgroups.any { it.isPushesDisabled == null }) {
            summary.subgroups.filter { it.isPushesDisabled == null }
                .joinToString(separator = ", ", prefix = "$mainGroupName, ") {
                    it.name
                }
        } else {
            mainGroupName
        }
    } else {
        "$mainGroupName - ${item.name}"
    }
}

/**
 * The preview wraps the shared preview content in the app theme so colors and dimensions resolve
 * as they do at runtime.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        groupPushSettingsOverviewPreview()
    }
}
