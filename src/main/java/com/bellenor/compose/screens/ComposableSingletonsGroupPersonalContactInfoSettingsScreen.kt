package com.bellenor.compose.screens

import androidx.compose.runtime.Composable

/**
 * No-op callback for sample composable.
 */
private fun noOpPersonalContactInfoCallback() = Unit

/**
 * Personal contact info settings screen with sample arguments and a no-op callback.
 */
@Composable
internal fun personalContactInfoSettingsPreview() {
    // All three flags are false, previewing the screen with no existing contact info and nothing
    // enabled.
    GroupPersonalContactInfoSettingsScreen(
        groupId = "test-group-id",
        hasContactInfo = false,
        groupName = "Test Group",
        contactInfoEnabled = false,
        initiallyEnabled = false,
        contactInfoSaveCallback = ::noOpPersonalContactInfoCallback,
    )
}
