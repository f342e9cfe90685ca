package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

/**
 * No-op callback for sample composable.
 */
private fun noOpContactInfoCallback() = Unit

/**
 * Overall contact info settings screen with sample arguments and a no-op callback.
 */
@Composable
internal fun overallContactInfoSettingsPreview() {
    // enabled = false previews the disabled state; the save callback takes no arguments.
    GroupOverallContactInfoSettingsScreen(
        groupId = "test-group-id",
        enabled = false,
        groupName = "Test Group",
        contactInfoSaveCallback = ::noOpContactInfoCallback,
    )
}
