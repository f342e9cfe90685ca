/*
 * Shows a one-button confirmation dialog whose title and message strings are both picked by
 * isTfaEnabled, with separate string resources for the enabled and disabled cases.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.bellenor.R

@Composable
fun TfaChangedDialog(
    isTfaEnabled: Boolean,
    onDismissClick: () -> Unit,
) {
    // Confirming with OK and dismissing the dialog both call onDismissClick, so the caller has one
    // callback for every way the dialog closes.
    CommonDialog(
        title = if (isTfaEnabled) {
            stringResource(R.string.tfa_enabled_confirmation_title)
        } else {
            stringResource(R.string.tfa_action_disable)
        },
        message = if (isTfaEnabled) {
            stringResource(R.string.tfa_enabled_confirmation_description)
        } else {
            stringResource(R.string.tfa_disabled_confirmation_title)
        },
        confirmText = stringResource(R.string.general_ok),
        onConfirm = onDismissClick,
        onDismissRequest = onDismissClick,
    )
}
