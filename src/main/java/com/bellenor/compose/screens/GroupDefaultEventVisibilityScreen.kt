/*
 * Shows a default-event-visibility picker for one group by reading the group state from a
 * GroupViewModel and handing its current visibility and text to EventVisibilitySelectionScreen.
 * When a visibility is picked, it is sent through changeEventVisibility. On success a checkmark
 * toast shows and the caller's callback runs, and on failure an error toast shows.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Lets the user choose the group's default event visibility: invitees only or all members.
 */
@Composable
fun GroupDefaultEventVisibilityScreen(
    groupId: String,
    model: GroupViewModel = viewModelWithKey(groupId) { GroupViewModel(it) },
    onVisibilityChange: (EventVisibility) -> Unit = {},
    onBack: () -> Unit = {},
) {
    val groupState by model.group.collectAsState()
    // The group is null until the state holds a value, so the picker then gets a null visibility.
    val group = groupState.getOrNull()

    // This keeps the latest caller callback, so the success handler never calls a stale one after
    // recomposition.
    val onVisibilityChangeCallback by rememberUpdatedState(onVisibilityChange)

    EventVisibilitySelectionScreen(
        group?.eventVisibility,
        stringResource(R.string.group_settings_default_event_visibility),
        inviteesDescription = stringResource(R.string.group_settings_event_visibility_invitees_description),
        allMembersDescription = stringResource(R.string.group_settings_event_visibility_all_members_description),
        note = stringResource(R.string.group_settings_event_visibility_note),
        onVisibilityChange = { visibility, callback ->
            model.changeEventVisibility(visibility, callback)
                .onSuccess {
                    ToastHelper.toastCheckmark()
                    onVisibilityChangeCallback(visibility)
                }
                .onFailure { ToastHelper.toastError(it) }
        },
        onBack = onBack
    )
}

/**
 * Preview relies on the default view model and no-op callbacks.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewGroupDefaultEventVisibilityScreen() {
    BellenorTheme {
        GroupDefaultEventVisibilityScreen(groupId = "preview-group")
    }
}
