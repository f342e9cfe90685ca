/*
 * Shows the alerts for a password-validation API failure, or hands any other error back through
 * onNotHandled. When the error is an ApiFailureException with the matching key, a first dialog
 * shows the error text. Its dismiss button reads a policy text from the error's info field into
 * errorMessage, which opens a second dialog. Both dialogs share the two MutableState values with
 * the private helpers below. onConfirm runs when the first dialog closes with no policy text
 * pending, or else when the policy dialog is dismissed.
 */
package com.bellenor.compose.components.verifycode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.exception.ApiFailureException
import kotlinx.serialization.json.JsonPrimitive

@Composable
internal fun PasswordValidationAlert(
    error: Throwable,
    onNotHandled: () -> Unit,
    onConfirm: () -> Unit,
) {
    val displayPasswordError = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // The effect is keyed only on error, so this keeps it calling the latest onNotHandled lambda
    // without restarting when the caller passes a new one.
    val onNotHandledState = rememberUpdatedState(newValue = onNotHandled)

    // Initial display logic
    LaunchedEffect(error) {
        // The safe cast gives null for any other Throwable, so the comparison is false and the
        // error goes to onNotHandled.
        if ((error as? ApiFailureException)?.errorKey == "passwordValidationError") {
            displayPasswordError.value = true
        } else {
            onNotHandledState.value()
        }
    }

    // Display the password validation alert
    // This alert will be shown if the error key is "passwordValidationError"
    // and will display the error message.
    if (displayPasswordError.value) {
        // The confirm button and an outside dismissal both take the same path, so either one
        // closes this dialog.
        CommonDialog(
            title = stringResource(id = R.string.error_password_validation),
            message = error.message ?: stringResource(id = R.string.password_policy_content),
            confirmText = stringResource(id = R.string.general_ok),
            dismissText = stringResource(id = R.string.password_policy_learn_more),
            onDismiss = { storeErrorMessage(errorMessage = errorMessage, error = error) },
            onConfirm = { onConfirmPasswordAlert(
                onConfirm = onConfirm,
                displayPasswordError = displayPasswordError,
                errorMessage = errorMessage
            ) },
            onDismissRequest = { onConfirmPasswordAlert(
                onConfirm = onConfirm,
                displayPasswordError = displayPasswordError,
                errorMessage = errorMessage
            ) }
        )
    }

    // Display the password policy message
    // This alert will be shown if the errorMessage has a value
    errorMessage.value?.takeIf { it.isNotEmpty() }?.let { message ->
        CommonDialog(
            title = stringResource(id = R.string.password_policy_title),
            message = message,
            confirmText = stringResource(id = R.string.general_ok),
            onDismissRequest = { resetAndDismiss(onConfirm = onConfirm, errorMessage = errorMessage) }
        )
    }
}

/**
 * Setting errorMessage to null removes the policy dialog from composition before completion is
 * reported.
 */
private fun resetAndDismiss(errorMessage: MutableState<String?>, onConfirm: () -> Unit) {
    errorMessage.value = null
    onConfirm()
}

private fun storeErrorMessage(errorMessage: MutableState<String?>, error: Throwable) {
    // Only a JsonPrimitive info value is used; any other element or a missing one leaves null, so
    // no policy dialog appears.
    errorMessage.value = (error as? ApiFailureException)?.error?.info?.let { element ->
        (element as? JsonPrimitive)?.content
    }
}

/**
 * Closes the first dialog and decides whether the flow is finished or the policy dialog still has
 * to be dismissed.
 */
private fun onConfirmPasswordAlert(
    displayPasswordError: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    onConfirm: () -> Unit
) {
    // Reset the displayPasswordError state
    displayPasswordError.value = false
    // Only call onConfirm if the error message is not displayed
    if (errorMessage.value.isNullOrEmpty()) {
        // If policy text is showing, onConfirm waits until resetAndDismiss runs from that dialog.
        onConfirm()
    }
}
