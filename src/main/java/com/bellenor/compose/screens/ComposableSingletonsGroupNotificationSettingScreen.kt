package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

/**
 * Notification settings item with sample arguments.
 */
@Composable
internal fun notificationSettingPreview() {
    // Plain literals are passed, so no resource lookup is needed here.
    GroupNotificationSettingsItemView(
        title = "Group Name",
        subtitle = "Custom",
    )
}
