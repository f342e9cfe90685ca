/*
 * Shows a password validation error as a dialog and, through its learn-more button, a second
 * dialog with policy details. A LaunchedEffect keyed on the error checks the error key; for any
 * other error it calls the latest onNotHandled and shows nothing. The learn-more button stores the
 * error's info text, and the policy dialog is composed whenever that text is non-empty. onDismiss
 * is called by the first dialog only when no info text is stored, otherwise by the policy dialog.
 */
package com.bellenor.compose.components.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.bellenor.compose.components.CommonDialog
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.bellenor.R

@Composable
fun PasswordValidationAlert(
    error: Throwable,
    onNotHandled: () -> Unit,
    onDismiss: () -> Unit
) {
    // One alert with ok and learn more buttons, and another alert with the policy info. Errors that
    // are not password validation errors are passed on by calling onNotHandled().
    val isValidationErrorVisible = remember { mutableStateOf(false) }
    // Null or empty means no policy dialog; setting it from learn-more is what brings the second
    // dialog up.
    var validationFeatureInfo by remember { mutableStateOf<String?>(null) }
    // Lets the effect call the newest onNotHandled without restarting when only the callback
    // changes.
    val currentOnNotHandled by rememberUpdatedState(onNotHandled)

    // Keyed on error, so the check runs again whenever a different error is passed in.
    LaunchedEffect(error) {
        // Matching is by exact errorKey; a Throwable that is not an ApiFailureException, or has
        // another key, counts as not handled.
        val isPasswordValidationError = (error as? ApiFailureException)?.errorKey == "passwordValidationError"
        if (isPasswordValidationError) isValidationErrorVisible.value = true else currentOnNotHandled()
    }
    if (isValidationErrorVisible.value) {
        val dialogTitle = stringResource(id = R.string.error_password_validation)
        // The error's own message is preferred; the generic policy text is used only when message
        // is null.
        val dialogMessage = error.message ?: stringResource(id = R.string.password_policy_content)
        val okButton = stringResource(id = R.string.general_ok)
        val learnMoreButton = stringResource(id = R.string.password_policy_learn_more)
        CommonDialog(
            title = dialogTitle,
            text = dialogMessage,
            confirmButton = okButton,
            secondaryConfirmButton = learnMoreButton,
            onSecondaryConfirmButtonClick = {
                validationFeatureInfo = (error as? ApiFailureException)?.error?.info
            },
            onDismissRequest = {
                isValidationErrorVisible.value = false
                // Without feature info, there's no point in showing another dialog. Just execute the callback.
                if (validationFeatureInfo.isNullOrEmpty()) {
                    // With info stored, this call is skipped and the policy dialog's dismissal
                    // calls onDismiss instead, so it runs once per flow.
                    onDismiss()
                }
            }
        )
    }
    if (!validationFeatureInfo.isNullOrEmpty()) {
        val dialogTitle = stringResource(id = R.string.password_policy_title)
        val okButton = stringResource(id = R.string.general_ok)
        // Dismissing clears the stored info, which removes this dialog, then reports the whole
        // flow as dismissed.
        CommonDialog(
            title = dialogTitle,
            text = validationFeatureInfo,
            confirmButton = okButton,
            onDismissRequest = {
                validationFeatureInfo = null
                onDismiss()
            }
        )
    }
}
