/*
 * Shows an informational dialog asking the user to verify an email address, with a single OK
 * button.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.bellenor.R

@Composable
fun VerifyEmailDialog(
    email: String,
    onConfirmClick: () -> Unit
) {
    // The email is inserted as a format argument into the description string, and OK and dismissal
    // both call onConfirmClick.
    CommonDialog(
        title = stringResource(R.string.groups_missing_verify_email_title),
        message = stringResource(R.string.verify_email_alert_description, email),
        confirmText = stringResource(R.string.general_ok),
        onConfirm = onConfirmClick,
        onDismissRequest = onConfirmClick,
    )
}
