/*
 * Shows the event visibility selection screen with invitees preselected and all of its texts taken
 * from string resources, for a preview.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.bellenor.R

/**
 * Event visibility selection screen with sample arguments.
 */
@Composable
internal fun defaultEventVisibilityPreview() {
    // Each label is read through stringResource, so this preview follows the device locale and any
    // edit to those resources.
    EventVisibilitySelectionScreen(
        currentVisibility = EventVisibility.INVITEES,
        settingDescription = stringResource(R.string.group_settings_default_event_visibility),
        restrictedLabelText = stringResource(R.string.group_settings_event_visibility_invitees_description),
        allMembersLabelText = stringResource(R.string.group_settings_event_visibility_all_members_description),
        infoLabelText = stringResource(R.string.group_settings_event_visibility_note),
    )
}
