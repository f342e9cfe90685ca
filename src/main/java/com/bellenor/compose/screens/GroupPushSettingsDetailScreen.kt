/*
 * Shows and edits the push notification settings of one group or subgroup in a scrollable screen.
 * The view model's groupSettingsChain supplies this group's own settings (current), the settings
 * that apply (effective) and its parents, and the screen keeps a local copy of the effective
 * settings that is rebuilt whenever the chain changes. Two radio rows switch between inheriting,
 * which clears the group's own settings, and customising, which saves a copy of the effective
 * settings as the group's own. In custom mode, a master switch and per-event switches each send
 * one change through the view model, and each also logs an analytics event. When a save's returned
 * result fails, they pass the error to ToastHelper.toastError and restore the local copy, while
 * the comment filter row only calls the navigation callback.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.PreferenceGroup
import com.bellenor.compose.components.PreferenceSwitch
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.GroupPushSettingsViewModel

/**
 * The default view model is created with a factory built from groupId and groupSubId, so a caller
 * that passes its own view model must make it load settings for the same group.
 * navigateToGroupPostsScreen receives the group id and the possibly null subgroup id. It defaults
 * to a no-op, so the comment filter row does nothing unless a caller supplies it.
 */
@Composable
fun GroupPushSettingsDetailScreen(
    groupId: String,
    groupName: String,
    groupSubId: String? = null,
    groupPushSettingsViewModel: GroupPushSettingsViewModel = viewModel(
        factory = GroupPushSettingsViewModel.Factory(groupId, groupSubId)
    ),
    navigateToGroupPostsScreen: (String, String?) -> Unit = { _, _ -> },
    onBack: () -> Unit
) {
    // ProgressScaffold hands its content a progressCallback, and every view model call on this
    // screen receives that same callback.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_title_push_notifications),
                subtitle = groupName,
                navigationIcon = onBack
            )
        },
        content = { progressCallback ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // A main group (no subgroup id) gets the group texts, a subgroup the inherit texts.
                val isMainGroup = groupSubId.isNullOrEmpty()
                // The chain is read as Compose state, so each new emission recomposes this block
                // and recomputes everything derived from it below.
                val settingsChain by groupPushSettingsViewModel.groupSettingsChain.collectAsState()
                // Keyed on settingsChain, so the local copy is thrown away and rebuilt from the
                // new effective settings on every emission. A default PushSettings() is used when
                // the chain has no effective value yet. Local edits made through the switches
                // therefore last only until the next emission replaces them.
                var settings by remember(settingsChain) {
                    mutableStateOf(settingsChain.effective ?: PushSettings())
                }
                // Settings before the last change, restored when saving fails.
                var previousSettings = remember { settings }
                // The nearest parent is the last entry of parents. It is null when the chain has
                // no parents, which keeps the payment note below hidden.
                val parentSettings = settingsChain.parents.lastOrNull()
                // Whether this group has its own stored settings decides which radio is selected
                // and whether any switches are shown at all. The flag comes only from the chain,
                // not from the local copy.
                val hasCustomSettings = settingsChain.current != null
                // Holding the navigation lambda through rememberUpdatedState lets the comment row
                // call the newest callback passed by the caller, even though its click lambda may
                // have been created during an earlier composition.
                val onRowClicked by rememberUpdatedState(navigateToGroupPostsScreen)

                Column(modifier = Modifier.padding(vertical = Dimensions.c16)) {
                    // Both the row and its radio pass hasCustomSettings here. The clear runs only
                    // when custom settings currently exist, so tapping the already selected
                    // inherit option sends nothing. A null subgroup id is passed to the view model
                    // as "".
                    val globalSettingsCallback = { isGlobalSelected: Boolean ->
                        if (isGlobalSelected) {
                            groupPushSettingsViewModel.clearGroupSettings(groupId, groupSubId ?: "", progressCallback)
                        }
                    }

                    // Row and radio share one callback, so tapping anywhere on the row behaves the
                    // same as tapping the radio itself. The radio is selected exactly when the
                    // group has no settings of its own.
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/global_radio_layout"),
                        painter = painterResource(R.drawable.baseline_language_black_24),
                        title = if (isMainGroup) {
                            stringResource(R.string.group_push_notification_option_global)
                        } else {
                            stringResource(R.string.subgroup_push_notification_option_inherit)
                        },
                        titleColor = MaterialTheme.colorScheme.primary,
                        onClick = { globalSettingsCallback(hasCustomSettings) },
                        trailing = {
                            BellenorRadioButton(
                                selected = !hasCustomSettings,
                                onClick = { globalSettingsCallback(hasCustomSettings) },
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/global_radio")
                            )
                        }
                    )

                    // The mirror of the callback above: it acts only when custom mode is not yet
                    // selected. It then stores a copy of the currently effective settings,
                    // inherited ones included, as the group's own, so switching to custom keeps
                    // every switch in the state it already showed. The analytics event is logged
                    // before the save is requested, and the returned result is not inspected here.
                    val customPushSelectedCallback = { isCustomSelected: Boolean ->
                        if (!isCustomSelected) {
                            val pushSettings = settings.copy()
                            BellenorAnalytics.getInstance().customiseNotificationSettings(isMainGroup)
                            groupPushSettingsViewModel.updateGroupSettings(
                                groupId,
                                groupSubId ?: "",
                                pushSettings,
                                progressCallback
                            )
                        }
                    }

                    // Title text depends on isMainGroup just like the inherit row. The radio uses
                    // the theme's primary and outline colours for its selected and unselected
                    // states.
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/group_radio_layout"),
                        painter = painterResource(R.drawable.baseline_tune_black_24),
                        title = if (isMainGroup) {
                            stringResource(R.string.group_push_notification_option_customise)
                        } else {
                            stringResource(R.string.subgroup_push_notification_option_customise)
                        },
                        titleColor = MaterialTheme.colorScheme.primary,
                        onClick = { customPushSelectedCallback(hasCustomSettings) },
                        trailing = {
                            BellenorRadioButton(
                                selected = hasCustomSettings,
                                onClick = { customPushSelectedCallback(hasCustomSettings) },
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/group_radio"),
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = MaterialTheme.colorScheme.primary,
                                    unselectedColor = MaterialTheme.colorScheme.outline
                                )
                            )
                        }
                    )
                }

                // Separates the mode choice above from the switches, which appear only in custom
                // mode.
                HorizontalDivider(thickness = Dimensions.divider)

                if (hasCustomSettings) {
                    // The master switch shows the inverse of isPushesDisabled and sends !enabled
                    // to toggleGroupSettings. For example, turning it off sends true. The local
                    // copy is not changed before the call, so the rollback in onFailure restores
                    // the value saved one line earlier. The switch position follows settings,
                    // which is rebuilt when settingsChain changes.
                    PreferenceSwitch(
                        title = stringResource(R.string.push_notifications_custom_enable_all),
                        modifier = Modifier
                            .padding(vertical = Dimensions.c16)
                            .testTag("com.bellenor.bellenor:id/main_switch"),
                        checked = !settings.isPushesDisabled,
                        onCheckedChange = { enabled ->
                            previousSettings = settings
                            BellenorAnalytics.getInstance()
                                .toggleNotificationSetting(isMainGroup, "push_notifications_custom_enable_all", enabled)
                            groupPushSettingsViewModel.toggleGroupSettings(
                                groupId,
                                groupSubId ?: "",
                                !enabled,
                                progressCallback
                            ).onFailure { throwable ->
                                ToastHelper.toastError(throwable)
                                settings = previousSettings
                            }
                        }
                    )
                    // This divider sits inside the custom-mode branch, so it appears only together
                    // with the master switch.
                    HorizontalDivider(thickness = Dimensions.divider)
                }

                // The per-event groups need custom mode and the master switch to be on. Turning
                // the master switch off hides all of them, and their stored flags are left as they
                // were.
                if (hasCustomSettings && !settings.isPushesDisabled) {
                    // Applies a single changed setting locally, saves it and rolls back on failure.
                    val toggleGroupSettings = { enabled: Boolean, settingKey: String, newSettings: PushSettings ->
                        previousSettings = settings
                        settings = newSettings
                        groupPushSettingsViewModel.updateGroupSettings(
                            groupId,
                            groupSubId ?: "",
                            newSettings,
                            progressCallback
                        ).onFailure { throwable ->
                            ToastHelper.toastError(throwable)
                            settings = previousSettings
                        }
                        BellenorAnalytics.getInstance().toggleNotificationSetting(isMainGroup, settingKey, enabled)
                    }

                    // Each switch here builds its new settings by copying the local copy with one
                    // flag flipped. For example, switching invitations off gives enabled = false,
                    // which produces isInvitationPushDisabled = true and logs the key
                    // "push_notifications_invitations". The comment row does not toggle anything;
                    // it shows the current filter as its subtitle and opens another screen with
                    // groupId and groupSubId.
                    PreferenceGroup(
                        title = stringResource(R.string.push_notifications_all_events),
                        modifier = Modifier.padding(vertical = Dimensions.c32),
                        content = {
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_invitations),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/invitation"),
                                checked = !settings.isInvitationPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_invitations",
                                        settings.copy(isInvitationPushDisabled = !enabled)
                                    )
                                }
                            )
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_posts),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/post"),
                                checked = !settings.isPostPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_posts",
                                        settings.copy(isPostPushDisabled = !enabled)
                                    )
                                }
                            )
                            val filterText = when (settings.commentPushFilter) {
                                // This when covers all three CommentPushFilter values with no else
                                // branch, so adding a value to the enum makes this expression fail
                                // to compile until a label is added.
                                PushSettings.CommentPushFilter.ALL -> stringResource(R.string.general_all_comments)
                                PushSettings.CommentPushFilter.MENTIONS -> stringResource(R.string.setting_only_when_mentioned_title)
                                PushSettings.CommentPushFilter.NONE -> stringResource(R.string.general_none)
                            }
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/comment"),
                                title = stringResource(R.string.push_notifications_comments),
                                subtitle = filterText,
                                onClick = { onRowClicked(groupId, groupSubId) },
                                trailing = {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                        contentDescription = null
                                    )
                                }
                            )
                        }
                    )
                    // Divider between the all-events group and the group for the user's own
                    // events.
                    HorizontalDivider(thickness = Dimensions.divider)

                    // Five switches follow the same copy-and-save pattern, each flipping a
                    // different flag. The reminder switch here shares its title string with the
                    // availability reminder switch in the next group. The two write different
                    // fields and log different keys, "push_notifications_reminder_nag_event" here
                    // and "push_notifications_reminder_nag_availability_request" there.
                    PreferenceGroup(
                        title = stringResource(R.string.push_notifications_your_events),
                        modifier = Modifier.padding(vertical = Dimensions.c32),
                        content = {
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_accepts),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/accepts"),
                                checked = !settings.isAcceptPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_accepts",
                                        settings.copy(isAcceptPushDisabled = !enabled)
                                    )
                                }
                            )
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_declines),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/declines"),
                                checked = !settings.isDeclinePushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_declines",
                                        settings.copy(isDeclinePushDisabled = !enabled)
                                    )
                                }
                            )
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_accepts_task),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/accepts_task"),
                                checked = !settings.isAcceptTaskPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_accepts_task",
                                        settings.copy(isAcceptTaskPushDisabled = !enabled)
                                    )
                                }
                            )
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_declines_task),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/declines_task"),
                                checked = !settings.isDeclineTaskPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_declines_task",
                                        settings.copy(isDeclineTaskPushDisabled = !enabled)
                                    )
                                }
                            )
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_reminder_nag),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/reminder"),
                                checked = !settings.isReminderPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_reminder_nag_event",
                                        settings.copy(isReminderPushDisabled = !enabled)
                                    )
                                }
                            )
                        }
                    )
                    // Divider before the group about availability answers.
                    HorizontalDivider(thickness = Dimensions.divider)

                    // The available, unavailable and availability reminder switches each map
                    // enabled to the inverse of their own disabled flag. Their testTags tell them
                    // apart for UI tests, since the reminder title text matches the earlier
                    // group's.
                    PreferenceGroup(
                        title = stringResource(R.string.push_notifications_your_ar),
                        modifier = Modifier.padding(vertical = Dimensions.c32),
                        content = {
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_available),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/available"),
                                checked = !settings.isAvailablePushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_available",
                                        settings.copy(isAvailablePushDisabled = !enabled)
                                    )
                                }
                            )
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_unavailable),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/unavailable"),
                                checked = !settings.isUnavailablePushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_unavailable",
                                        settings.copy(isUnavailablePushDisabled = !enabled)
                                    )
                                }
                            )
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_reminder_nag),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/availability_reminder"),
                                checked = !settings.isAvailabilityReminderPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_reminder_nag_availability_request",
                                        settings.copy(isAvailabilityReminderPushDisabled = !enabled)
                                    )
                                }
                            )
                        }
                    )
                    // Divider before the scheduled events group.
                    HorizontalDivider(thickness = Dimensions.divider)

                    // Both scheduled event switches follow the same pattern as the groups above.
                    // They flip isScheduledPrealertPushDisabled or isScheduledSentPushDisabled and
                    // log the matching key.
                    PreferenceGroup(
                        title = stringResource(R.string.push_notifications_your_scheduled_events),
                        modifier = Modifier.padding(vertical = Dimensions.c32),
                        content = {
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_scheduled_event_invitation_will_send),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/scheduled_prealert"),
                                checked = !settings.isScheduledPrealertPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_scheduled_event_invitation_will_send",
                                        settings.copy(isScheduledPrealertPushDisabled = !enabled)
                                    )
                                }
                            )
                            PreferenceSwitch(
                                title = stringResource(R.string.push_notifications_scheduled_event_invitation_sent),
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/scheduled_sent"),
                                checked = !settings.isScheduledSentPushDisabled,
                                onCheckedChange = { enabled ->
                                    toggleGroupSettings(
                                        enabled,
                                        "push_notifications_scheduled_event_invitation_sent",
                                        settings.copy(isScheduledSentPushDisabled = !enabled)
                                    )
                                }
                            )
                        }
                    )
                    // Final divider of the custom-mode block, which still appears after the last
                    // group.
                    HorizontalDivider(thickness = Dimensions.divider)
                }

                // The note shows when the parent still sends post pushes that this group turned off.
                val isPaymentNoteShown = {
                    parentSettings != null && !parentSettings.isPostPushDisabled &&
                        (settings.isPushesDisabled || settings.isPostPushDisabled)
                }

                // The note needs custom mode, a parent whose post pushes are on, and this group
                // having either all pushes or post pushes off. For example, a parent with
                // isPostPushDisabled = false and this group with isPushesDisabled = true shows it.
                // A group without parents never shows it. The condition is a lambda, evaluated
                // here against the current local copy.
                if (hasCustomSettings && isPaymentNoteShown()) {
                    Column(
                        modifier = Modifier
                            .testTag("com.bellenor.bellenor:id/payment_push_note")
                            .padding(top = Dimensions.c16, bottom = Dimensions.c32)
                    ) {
                        // The note text is inset horizontally and uses the onSurfaceVariant
                        // colour, so it reads as secondary to the switches.
                        Text(
                            text = stringResource(R.string.push_notification_always_notify_payment_description),
                            modifier = Modifier.padding(horizontal = Dimensions.c16),
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
    )
}

/**
 * The preview builds the screen with only the required arguments. That means the default view
 * model factory is used with id "group" and no subgroup id, making this a main group.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The screen is wrapped in BellenorTheme so that the MaterialTheme colours used by the rows
    // and radios resolve in the preview.
    BellenorTheme {
        GroupPushSettingsDetailScreen(
            groupId = "group",
            groupName = "Group",
            onBack = {}
        )
    }
}
