/*
 * Shows a screen where the user picks which comments trigger push notifications: all, only
 * mentions, or none. A non-empty groupId reads the settings from the group view model, and
 * anything else reads them from the global settings view model. The screen keeps a local copy that
 * changes as soon as the user taps. Each tap copies the settings with the new filter and passes
 * them to one change handler, which saves through the matching view model with the scaffold's
 * start/stop callback, goes back on success, and on failure shows a toast and restores the stored
 * settings.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.item.ChoiceItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.GroupPushSettingsViewModel
import com.bellenor.vm.PushSettingsViewModel

/**
 * The default group view model is always built, with a null groupId turned into an empty string.
 * It is only read or written when groupId is non-empty, so a null or empty groupId always routes
 * reads and saves to the global view model.
 */
@Composable
fun CommentPushNotificationsScreen(
    groupId: String? = null,
    subgroupId: String? = null,
    groupSettingsViewModel: GroupPushSettingsViewModel = viewModel(
        factory = GroupPushSettingsViewModel.Factory(groupId.orEmpty(), subgroupId)
    ),
    pushSettingsViewModel: PushSettingsViewModel = viewModel(),
    onBack: () -> Unit
) {
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(id = R.string.general_comments),
                navigationIcon = onBack
            )
        }
    ) { startStopCallback: StartStopCallback ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Picks which stored-settings flow to observe, so it uses the same non-empty groupId
            // test as the save path below. With groupId null or "", the global settings are shown.
            val groupPushSettings by when {
                !groupId.isNullOrEmpty() -> groupSettingsViewModel.groupSettings.collectAsState()
                else -> pushSettingsViewModel.globalSettings.collectAsState()
            }
            // Holds the optimistic local copy. Because it is keyed on the stored value, every new
            // emission from the view model replaces whatever the user last tapped.
            var pushSettings by remember(groupPushSettings) { mutableStateOf(groupPushSettings) }
            // The change handler is remembered across recompositions, so it reads onBack through
            // this holder to call the latest callback, not the one captured when it was built.
            val currentOnBack by rememberUpdatedState(onBack)

            // Keyed on the stored settings, like pushSettings above, so the lambda always writes to
            // the current pushSettings holder. It keeps the groupId, subgroupId, view models and
            // startStopCallback from the composition that created it. groupPushSettings is read
            // through its state holder, so it stays current.
            val onSettingsChange: (PushSettings) -> Unit = remember(groupPushSettings) {
                {
                    // Set before the save so the tapped option shows as selected right away, while
                    // the request runs.
                    pushSettings = it
                    // Both branches return a value that supports onSuccess and onFailure, so one
                    // outcome chain serves the group save and the global save. A null subgroupId
                    // is sent as an empty string.
                    when {
                        !groupId.isNullOrEmpty() -> groupSettingsViewModel.updateGroupSettings(
                            groupId,
                            subgroupId.orEmpty(),
                            it,
                            startStopCallback
                        )

                        else -> pushSettingsViewModel.updateGlobalSettings(it, startStopCallback)
                    }.onSuccess {
                        // The screen closes only after a save reports success. A failed save keeps
                        // the user here.
                        currentOnBack()
                    }.onFailure {
                        // The error is reported through ToastHelper before the selection is rolled
                        // back.
                        ToastHelper.toastError(it)
                        // Revert the optimistic selection to the last known stored settings
                        pushSettings = groupPushSettings
                    }
                }
            }

            val dimensions = Dimensions
            // Selection state is read from this snapshot during composition, while the click
            // handlers read pushSettings when the tap happens.
            val bellenorSettings = pushSettings
            Spacer(modifier = Modifier.height(dimensions.c16))
            Text(
                text = stringResource(id = R.string.setting_notify_me_about),
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = dimensions.c16)
            )
            Text(
                text = stringResource(id = R.string.setting_select_preferred_notification),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = dimensions.c16)
            )
            Spacer(modifier = Modifier.height(dimensions.c16))

            // If the settings are null, no option is selected and taps do nothing, because the
            // safe-call copy yields null and the let is skipped.
            ChoiceItem(
                label = stringResource(id = R.string.general_all),
                selected = bellenorSettings?.commentPushFilter == PushSettings.CommentPushFilter.ALL,
                secondaryText = stringResource(id = R.string.setting_notify_on_all_comments),
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/option_all")
                    .debounceClickable {
                        // Tapping the option that is already chosen sends no save. For example,
                        // with MENTIONS stored, tapping All saves ALL once, and a second tap on
                        // All is ignored until the filter changes again.
                        if (pushSettings?.commentPushFilter != PushSettings.CommentPushFilter.ALL) {
                            pushSettings?.copy(commentPushFilter = PushSettings.CommentPushFilter.ALL)
                                ?.let(onSettingsChange)
                        }
                    }
                    .padding(horizontal = dimensions.c16, vertical = dimensions.c8)
            )
            // Same pattern as the All option, setting the filter to MENTIONS, and it is skipped
            // when MENTIONS is already current.
            ChoiceItem(
                label = stringResource(R.string.setting_only_when_mentioned_title),
                selected = bellenorSettings?.commentPushFilter == PushSettings.CommentPushFilter.MENTIONS,
                secondaryText = stringResource(R.string.setting_only_when_mentioned_desc),
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/option_mentioned")
                    .debounceClickable {
                        if (pushSettings?.commentPushFilter != PushSettings.CommentPushFilter.MENTIONS) {
                            pushSettings?.copy(commentPushFilter = PushSettings.CommentPushFilter.MENTIONS)
                                ?.let(onSettingsChange)
                        }
                    }
                    .padding(horizontal = dimensions.c16, vertical = dimensions.c8)
            )
            // Same pattern, setting the filter to NONE. Its secondary text describes turning off
            // notifications for all comments.
            ChoiceItem(
                label = stringResource(id = R.string.general_none),
                selected = bellenorSettings?.commentPushFilter == PushSettings.CommentPushFilter.NONE,
                secondaryText = stringResource(id = R.string.setting_disable_notification_on_all_comments),
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/option_none")
                    .debounceClickable {
                        if (pushSettings?.commentPushFilter != PushSettings.CommentPushFilter.NONE) {
                            pushSettings?.copy(commentPushFilter = PushSettings.CommentPushFilter.NONE)
                                ?.let(onSettingsChange)
                        }
                    }
                    .padding(horizontal = dimensions.c16, vertical = dimensions.c8)
            )
        }

    }
}

/**
 * The preview passes a null groupId, so it takes the global settings path and uses the default
 * view models.
 */
@Preview
@Composable
private fun Preview() {
    BellenorTheme {
        CommentPushNotificationsScreen(
            groupId = null,
            subgroupId = null,
            onBack = {}
        )
    }
}
