/*
 * Renders the settings screen for one coaches corner, with the corner's name, an invite-friends
 * entry and a destructive button to leave it. The screen reads the corner from the view model's
 * corner state and shows it in the top bar and the club row. One effect hands the given cornerId
 * to the view model. A second effect watches the same state and calls the back callback when the
 * corner vanishes after an update or when the user has no joined group in it. Leaving goes through
 * a confirm dialog, then the view model's leaveCorner with the scaffold's progress callback, then
 * a sync trigger and a toast.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.PreferenceGroup
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.ui.viewmodel.coachescorner.CoachesCornerViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * All navigation goes through the passed callbacks. onBack serves both the top bar's navigation
 * icon and the automatic exit below.
 */
@Composable
fun CcSettingsScreen(
    cornerId: String,
    viewModel: CoachesCornerViewModel = viewModel(),
    onContactInfoClicked: () -> Unit,
    onNameClicked: () -> Unit,
    onRecommendClick: () -> Unit,
    onBack: () -> Unit
) {
    val corner by viewModel.corner.collectAsState()

    // cornerInfo stays null until the state holds a value, so the title subtitle and the club
    // row's subtitle receive null while loading.
    val cornerInfo: CcCorner? = corner.getOrNull()

    // remember keeps the dialog flag across recompositions, but it does not survive recreation of
    // the activity.
    var showLeaveCornerConfirmDialog by remember {
        mutableStateOf(false)
    }

    // Writing the id inside an effect keyed on cornerId runs the assignment once per distinct id
    // instead of on every recomposition.
    LaunchedEffect(cornerId) {
        viewModel.cornerId = cornerId
    }

    // The effect below outlives single compositions, so it reads onBack through updated state and
    // calls the newest lambda without restarting when the caller passes a new one.
    val onBackCallback by rememberUpdatedState(newValue = onBack)

    // Leave the screen once the corner is gone or none of the user's groups has joined it
    LaunchedEffect(corner) {
        val c = corner.getOrNull()
        // Cases: isUpdate true with no value leads back. isUpdate false with no value, as on first
        // load, stays. A value whose myGroups is empty or has every isJoined false also leads
        // back, because any returns false.
        if (corner.isUpdate && c == null) {
            onBackCallback()
        } else if (c != null) {
            if (!c.myGroups.any { it.isJoined }) {
                onBackCallback()
            }
        }
    }

    // progressFinally comes from the scaffold and is handed to leaveCorner, so the leave request
    // can drive the scaffold's progress state.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                stringResource(R.string.general_more),
                cornerInfo?.name,
                navigationIcon = onBack
            )
        },
    ) { progressFinally ->
        Column(
            modifier = Modifier.verticalScroll(
                rememberScrollState()
            )
        ) {

            PreferenceGroup(
                title = stringResource(R.string.general_club),
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = Dimensions.c16
                )
            ) {
                PreferenceView(
                    painter = painterResource(R.drawable.icon_group_settings_club),
                    iconTint = MaterialTheme.colorScheme.primary,
                    title = stringResource(R.string.general_club),
                    subtitle = cornerInfo?.name,
                    onClick = onNameClicked
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            }

            HorizontalDivider(
                thickness = Dimensions.divider
            )
            PreferenceGroup(
                title = "",
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = Dimensions.c16
                )
            ) {
                // The testTag strings serve as lookup ids for UI tests and must match the strings
                // the tests search for.
                PreferenceView(
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/recommend"),
                    painter = painterResource(R.drawable.baseline_thumb_up_black_24),
                    iconTint = MaterialTheme.colorScheme.primary,
                    title = stringResource(R.string.setting_invite_friends),
                    onClick = onRecommendClick
                )
            }

            HorizontalDivider(
                thickness = Dimensions.divider
            )
            SecondaryButton(
                text = stringResource(R.string.coaches_corner_leave_coaches_corner),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/leave_corner"),
                destructive = true,
                onClick = {
                    showLeaveCornerConfirmDialog = true
                }
            )
        }
        // The dialog sits inside the scaffold content and is composed only while the flag is true.
        // onDismiss is the only place that clears the flag.
        if (showLeaveCornerConfirmDialog) {
            val title = stringResource(R.string.coaches_corner_leave_alert_title)
            val message = stringResource(R.string.coaches_corner_leave_alert_message)
            val options = listOf(
                OptionItem(
                    text = stringResource(R.string.coaches_corner_leave_alert_confirm),
                    testTag = "com.bellenor.bellenor:id/leave_corner_confirm",
                ),
                OptionItem(
                    text = stringResource(R.string.general_action_cancel),
                    testTag = "com.bellenor.bellenor:id/leave_corner_cancel",
                ),
            )
            CommonOptionDialog(
                title = title,
                subtitle = message,
                options = options,
                onSelect = {
                    if (it == 0) {
                        // Index 0 is the confirm option because it comes first in the options
                        // list. Selecting cancel at index 1 does nothing here. Success triggers
                        // the named corner sync and a checkmark toast, and failure passes the
                        // error to the error toast.
                        viewModel.leaveCorner(progressFinally).onSuccess {
                            SyncManager.trigger("SyncCoachesCorners")
                            ToastHelper.toastCheckmark()
                        }.onFailure {
                            ToastHelper.toastError(it)
                        }
                    }
                },
                onDismiss = {
                    showLeaveCornerConfirmDialog = false
                }
            )
        }
    }
}

/**
 * The preview builds the screen with the default view model and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun CcSettingsScreenPreview() {
    BellenorTheme {
        CcSettingsScreen(
            cornerId = "",
            onContactInfoClicked = {},
            onNameClicked = {},
            onRecommendClick = {},
            onBack = {},
        )
    }
}
