/*
 * Shows each group's push-notification setting as a list, read from the view model's
 * overallGroupSettings state flow. Each row shows the group name, a localized status label and a
 * forward arrow. Tapping a row passes the whole group item to the caller's callback. Rows are
 * keyed by group id, and a centered placeholder message appears when the list is empty.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.platform.sentry
import com.bellenor.bellenor.R
import com.bellenor.vm.PushSettingsGroupItem
import com.bellenor.vm.PushSettingsGroupStatus
import com.bellenor.vm.PushSettingsViewModel

@Composable
fun GroupNotificationSettingListScreen(
    viewModel: PushSettingsViewModel = viewModel(),
    onGroupClicked: (PushSettingsGroupItem) -> Unit = { },
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Collecting as state recomposes the list each time the view model emits a new list.
        val overallGroupSettings by viewModel.overallGroupSettings.collectAsState()

        LazyColumn(
            modifier =Modifier
        ) {
             items(
                 overallGroupSettings,
                key = { item -> groupItemKey(item) },
            ) { item ->
                val statusText = item.status.getPushSettingText()
                 GroupNotificationSettingsItemView(
                    groupName = item.groupName,
                    statusText = statusText,
                    onClick = {
                        onGroupClicked(item)
                    },
                )
            }
        }


        // Because the placeholder is drawn after the column in the same Box, it sits on top of the
        // empty column, centered.
        if (overallGroupSettings.isEmpty()) {
            Text(
                text = stringResource(R.string.compose_empty_state_no_groups),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = MaterialTheme.typography.headlineLarge.fontSize,
            )
        }
    }
}

@Composable
fun GroupNotificationSettingsItemView(
    groupName: String,
    statusText: String,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit = {},
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(onClick = onClick)
            .padding(Dimensions.c16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        // Optional leading content, such as an icon, goes before the name and takes only the width
        // it needs.
        content?.invoke()
        Text(
            text = groupName,
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimensions.c8),
            color = MaterialTheme.colorScheme.onBackground,
        )
        Text(
            text = statusText,
            modifier = Modifier.widthIn(max = (LocalConfiguration.current.screenWidthDp * 0.5f).dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.End,
        )
            ForwardArrow()
    }
}

/**
 * Shows one row in the app theme with sample text and the default no-op click handler.
 */
@Preview (showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        GroupNotificationSettingsItemView(groupName = "Group Name", statusText = "Custom")
    }
}

@Composable
private fun PushSettingsGroupStatus.getPushSettingText(): String {
    // The when expression covers all four statuses. MULTIPLE gets an asterisk prefix, and
    // INHERITED shows the global label.
    return when (this) {
        PushSettingsGroupStatus.MULTIPLE -> "* ${stringResource(R.string.general_multiple)}"
        PushSettingsGroupStatus.MUTED -> stringResource(R.string.general_muted)
        PushSettingsGroupStatus.CUSTOM -> stringResource(R.string.general_custom)
        PushSettingsGroupStatus.INHERITED -> stringResource(R.string.general_global)
    }
}

// Falls back to the item's hash code and reports to Sentry when the group id is missing.
private fun groupItemKey(item: PushSettingsGroupItem): Any {
    val k = item.groupGid
    // Null and empty ids are both treated as missing.
    if (k.isNullOrEmpty()) {
        sentry.capture(
            RuntimeException("safeKey: key is null or empty for item of type ${PushSettingsGroupItem::class.java.name}"),
        )
        // The hash is turned into a String so the fallback key has the same type as a real group
        // id.
        return item.hashCode().toString()
    }
    return k
}
