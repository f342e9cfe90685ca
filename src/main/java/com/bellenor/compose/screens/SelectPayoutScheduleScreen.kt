/*
 * Shows a screen where the user picks a daily, weekly or monthly payout schedule from a list of
 * radio rows. The selection lives in local Compose state, starting from initialSchedule or
 * monthly. A tap updates that state at once. Without a consent id the choice only goes to
 * onScheduleChanged. With one, it is saved through a view model scoped to that consent: success
 * shows a checkmark and calls onSavePending, and failure restores the previous choice and shows an
 * error toast.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * The view model key joins the class name and the consent id, so each consent gets its own
 * instance. A null id becomes empty, so the key then ends with a bare colon and the view model is
 * built with an empty id.
 */
@Composable
fun SelectPayoutScheduleScreen(
    consentId: String? = null,
    initialSchedule: PayoutSchedule? = null,
    viewModel: PrivatePayoutAccountViewModel = viewModel(
        key = PrivatePayoutAccountViewModel::class.java.canonicalName + ":" + consentId.orEmpty(),
        initializer = {
            PrivatePayoutAccountViewModel(consentId.orEmpty())
        },
    ),
    onScheduleChanged: (PayoutSchedule) -> Unit = {},
    onSavePending: () -> Unit = {},
) {
    // The success callback runs after the save finishes, so it reads the latest onSavePending
    // through this state rather than the lambda captured when the row was composed.
    val currentOnSavePending by rememberUpdatedState(onSavePending)
    // The scaffold hands startOperation to the content, which passes it to the save. The top bar's
    // navigation icon calls onSavePending directly.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                stringResource(R.string.payout_schedule),
                navigationIcon = onSavePending,
            )
        },
        content = { startOperation ->
            var schedule by remember { mutableStateOf(initialSchedule ?: PayoutSchedule.MONTHLY) }
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Rows are always drawn in this fixed order, and only these three values can be
                // picked.
                listOf(PayoutSchedule.DAILY, PayoutSchedule.WEEKLY, PayoutSchedule.MONTHLY).forEach {
                    // Since schedule holds one value, at most one row is marked selected.
                    val isSelected = schedule == it
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = isSelected,
                                role = Role.RadioButton,
                                onClick = {
                                    val previousSchedule = schedule
                                    schedule = it
                                    // Without a consent id the choice is only reported back; otherwise it is saved at once
                                    if (consentId.isNullOrEmpty()) {
                                        onScheduleChanged(it)
                                    } else {
                                        // The selection has already switched before the save
                                        // starts. This lets the failure branch put
                                        // previousSchedule back, so the screen never keeps an
                                        // unsaved choice.
                                        viewModel.changePayoutSchedule(it, startOperation)
                                            .onSuccess {
                                                ToastHelper.toastCheckmark()
                                                // This runs only after a confirmed save, after the
                                                // checkmark toast.
                                                currentOnSavePending()
                                            }.onFailure { error ->
                                                schedule = previousSchedule
                                                ToastHelper.toastError(error)
                                            }
                                    }
                                }
                            )
                            .testTag(
                                when (it) {
                                    // These tags let UI tests find each row. Any other value gets
                                    // an empty tag.
                                    PayoutSchedule.DAILY -> "com.bellenor.bellenor:id/daily"
                                    PayoutSchedule.WEEKLY -> "com.bellenor.bellenor:id/weekly"
                                    PayoutSchedule.MONTHLY -> "com.bellenor.bellenor:id/monthly"
                                    else -> ""
                                }
                            )
                            .padding(Dimensions.c16),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With onClick set to null, the button takes no taps of its own. The row's
                        // selectable modifier handles the click and reports the radio role to
                        // accessibility services.
                        BellenorRadioButton(
                            selected = isSelected,
                            onClick = null,
                        )
                        // This label follows the same schedule-to-value mapping as the test tags,
                        // and any unmatched value shows blank text.
                        Text(
                            text = when (it) {
                                PayoutSchedule.DAILY -> stringResource(R.string.general_daily)
                                PayoutSchedule.WEEKLY -> stringResource(R.string.general_weekly)
                                PayoutSchedule.MONTHLY -> stringResource(R.string.general_monthly)
                                else -> ""
                            },
                            modifier = Modifier
                                .padding(start = Dimensions.c16),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
                // This explanatory note sits below all the rows, in the muted onSurfaceVariant
                // color.
                Text(
                    text = stringResource(R.string.payout_schedule_note),
                    modifier = Modifier.padding(Dimensions.c16),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview passes no consent id, so taps only change local state and call the empty
    // onScheduleChanged default.
    BellenorTheme {
        SelectPayoutScheduleScreen(
            onSavePending = {},
        )
    }
}
