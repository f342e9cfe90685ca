/*
 * Global push-notification settings page. A fixed table pairs each switch title with a getter and
 * a copy function on PushSettings. The screen draws one switch per entry and writes a change back
 * as a full copy of the current settings with one flag changed. The comment filter appears as a
 * row summarising its current value, and the caller handles editing it.
 */
package com.bellenor.compose.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.bellenor.R
import com.bellenor.compose.components.PreferenceSwitch
import com.bellenor.compose.components.PreferenceView
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.PushSettingsViewModel

/** One switch of the global page: its title, the stored "disabled" flag and the copy that sets it. */
private class GlobalPushSwitch(
    @StringRes val title: Int,
    val disabled: (PushSettings) -> Boolean,
    val set: (PushSettings, Boolean) -> PushSettings,
)

/**
 * The list order is the on-screen order. Adding a notification type takes one entry whose getter
 * and copy name the same PushSettings field.
 */
private val globalPushSwitches = listOf(
    GlobalPushSwitch(R.string.push_notifications_accepts, { it.isAcceptPushDisabled }) { s, v -> s.copy(isAcceptPushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_declines, { it.isDeclinePushDisabled }) { s, v -> s.copy(isDeclinePushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_accepts_task, { it.isAcceptTaskPushDisabled }) { s, v -> s.copy(isAcceptTaskPushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_declines_task, { it.isDeclineTaskPushDisabled }) { s, v -> s.copy(isDeclineTaskPushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_available, { it.isAvailablePushDisabled }) { s, v -> s.copy(isAvailablePushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_unavailable, { it.isUnavailablePushDisabled }) { s, v -> s.copy(isUnavailablePushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_invitations, { it.isInvitationPushDisabled }) { s, v -> s.copy(isInvitationPushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_posts, { it.isPostPushDisabled }) { s, v -> s.copy(isPostPushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_reminder_nag, { it.isReminderPushDisabled }) { s, v -> s.copy(isReminderPushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_scheduled_event_invitation_will_send, { it.isScheduledPrealertPushDisabled }) { s, v -> s.copy(isScheduledPrealertPushDisabled = v) },
    GlobalPushSwitch(R.string.push_notifications_scheduled_event_invitation_sent, { it.isScheduledSentPushDisabled }) { s, v -> s.copy(isScheduledSentPushDisabled = v) },
)

/**
 * The global page of the push settings: one switch per notification type (the stored flags mean
 * "disabled", the switches "enabled") and the comment row, which opens through onConfigureGlobal.
 */
@Composable
fun GlobalNotificationSettingScreen(
    model: PushSettingsViewModel = viewModel(),
    startStopCallback: StartStopCallback,
    onConfigureGlobal: () -> Unit,
) {
    // Each toggle builds its update from the most recently collected settings, so every other flag
    // keeps its stored value.
    val settings by model.globalSettings.collectAsState()
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        globalPushSwitches.forEach { item ->
            PreferenceSwitch(
                title = stringResource(item.title),
                checked = !item.disabled(settings),
                onCheckedChange = { enabled ->
                    model.updateGlobalSettings(item.set(settings, !enabled), startStopCallback)
                        .onFailure { ToastHelper.toastError(it) }
                },
            )
        }
        // The when covers all three filter values. Adding a filter value will not compile until a
        // branch is added here.
        PreferenceView(
            title = stringResource(R.string.push_notifications_comments),
            subtitle = when (settings.commentPushFilter) {
                PushSettings.CommentPushFilter.ALL -> stringResource(R.string.general_all_comments)
                PushSettings.CommentPushFilter.MENTIONS -> stringResource(R.string.setting_only_when_mentioned_title)
                PushSettings.CommentPushFilter.NONE -> stringResource(R.string.general_none)
            },
            onClick = onConfigureGlobal,
        )
    }
}
