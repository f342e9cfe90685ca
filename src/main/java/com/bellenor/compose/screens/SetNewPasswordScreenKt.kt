/*
 * Shows a form where the user enters a new password and submits it, together with a reset token,
 * through ResetPasswordViewModel. Remembered local state drives the text field, its error text,
 * the visibility toggle and two dialogs. Pressing OK first checks the input locally, then calls
 * resetPassword, which receives the ProgressScaffold's progress callback. On success a toast is
 * shown and onSuccess receives fromSignup. On failure the throwable is stored so
 * PasswordValidationAlert appears, and if the alert leaves an unauthorized error unhandled,
 * onUnauthorized runs.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.AppConfig
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.verifycode.PasswordValidationAlert
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.exception.isUnauthorized
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ResetPasswordViewModel

/**
 * The token is passed unchanged to resetPassword, and fromSignup is only forwarded to onSuccess so
 * the caller can choose where to go next.
 */
@Composable
fun SetNewPasswordScreen(
    token: String,
    fromSignup: Boolean,
    model: ResetPasswordViewModel = viewModel(),
    onSuccess: (Boolean) -> Unit = {},
    onUnauthorized: () -> Unit = { }
) {
    val context = LocalContext.current

    var passwordText by remember { mutableStateOf("") }
    // A null or empty value means no error, which keeps isError false and leaves the supporting
    // text blank.
    var passwordErrorText: String? by remember { mutableStateOf(null) }
    var passwordVisible by remember { mutableStateOf(false) }
    // Only the blank-password branch of the OK handler sets this to true, and only the dialog's
    // dismiss request sets it back to false.
    var showPasswordEmptyAlert by remember { mutableStateOf(false)}

    val passwordFocusRequester = remember { FocusRequester() }

    // rememberUpdatedState makes the reset result handlers call the lambdas from the latest
    // recomposition, not the ones captured when the click happened.
    val successCallback by rememberUpdatedState(onSuccess)
    val unauthorizedCallback by rememberUpdatedState(onUnauthorized)

    // A non-null value shows PasswordValidationAlert, and the alert's onConfirm sets it back to
    // null.
    var resetException: Throwable? by remember { mutableStateOf(null) }
    // onGloballyPositioned runs on every layout pass, so this remembered flag limits the automatic
    // focus request to the first pass.
    var alreadyFocus by remember { mutableStateOf(false) }



    ProgressScaffold { progress ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BellenorTextField(
                value = passwordText,
                onValueChange = { passwordText = it},
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground
                ),
                isError = passwordErrorText.isNullOrEmpty().not(),
                visualTransformation = if (passwordVisible) VisualTransformation.None
                else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(passwordFocusRequester)
                    .onGloballyPositioned {
                        // Focus the password field once, the first time it is laid out
                        if (!AppConfig.FOR_AUTO_TEST && !alreadyFocus) {
                            // The flag is set before requesting focus, so a request that throws is
                            // not retried on later layout passes.
                            alreadyFocus = true
                            try {
                                passwordFocusRequester.requestFocus()
                            } catch (e: IllegalStateException) {
                                // The IllegalStateException is printed and swallowed, so a failed
                                // focus request does not break layout.
                                e.printStackTrace()
                            }
                        }
                    }
                    .semantics {
                        // Marks the field as a new password for autofill services.
                        contentType = ContentType.NewPassword
                    }
                    .testTag("com.bellenor.bellenor:id/password_editor"),
                trailingIcon = {
                    IconButton(onClick = { passwordVisible = passwordVisible.not() }) {
                        // The icon reflects the current visibility state, and each tap flips
                        // passwordVisible, which also switches the visual transformation.
                        val visibilityIcon = if (passwordVisible) {
                            painterResource(R.drawable.round_visibility_black_24)
                        } else {
                            painterResource(R.drawable.baseline_visibility_off_black_24)
                        }
                        Icon(painter = visibilityIcon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    }
                },
                supportingText = {
                    Text(
                        text = passwordErrorText ?: "",
                        style = MaterialTheme.typography.labelSmall
                    )
                },
            )

            Text(
                text = stringResource(id = R.string.register_new_password_note),
                modifier = Modifier
                    .padding(top = Dimensions.c12),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )

            // Because the button is disabled while the text is empty, the click handler never sees
            // an empty string.
            PrimaryButton(
                text = stringResource(id = R.string.general_ok),
                enabled = passwordText.isNotEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c32)
                    .testTag("com.bellenor.bellenor:id/button_ok")
            ) {
                // The length check runs first. For example, "abc" (length 3) sets the too-short
                // warning and refocuses the field.
                if ( passwordText.length < 8){
                    passwordErrorText = context.getString(R.string.onboarding_password_to_short_warning)
                    passwordFocusRequester.requestFocus()
                } else if (passwordText.isBlank()) {
                    showPasswordEmptyAlert = true
                } else {
                    // Clears any earlier too-short warning before the request is sent.
                    passwordErrorText = null
                    model.resetPassword(
                        passwordToken = token, password = passwordText,
                        startStopCallback = progress
                    ).onSuccess {
                        // The success toast is shown before the caller's onSuccess callback runs.
                        ToastHelper.toastText(context, R.string.toast_password_reset_successfully, 1)
                        successCallback(fromSignup)
                    }.onFailure {
                        // Storing the failure triggers a recomposition that shows
                        // PasswordValidationAlert below the form.
                        resetException = it
                    }
                }

            }

        }

        // Copying the delegated state into a local val allows the null check to smart-cast it.
        val exception = resetException
        if (exception != null) {
            // The alert receives the error. If it reports the error as not handled, a generic
            // error toast is shown, and unauthorized errors also invoke the latest onUnauthorized.
            PasswordValidationAlert(
                error = exception,
                onNotHandled = {
                    ToastHelper.toastError(exception)
                    if (exception.isUnauthorized()) {
                        unauthorizedCallback()
                    }
                },
                onConfirm = { resetException = null }
            )
        }

        if (showPasswordEmptyAlert) {
            // Confirming requests focus on the password field, while a dismiss request clears
            // showPasswordEmptyAlert and hides the dialog.
            CommonDialog(
                title = stringResource(id = R.string.error_password_empty),
                confirmText = stringResource(id = R.string.general_ok),
                onConfirm = {
                    passwordFocusRequester.requestFocus()
                },
                onDismissRequest = { showPasswordEmptyAlert = false }
            )
        }
    }


}

/**
 * The preview passes an empty token and relies on the default viewModel() instance and the no-op
 * default callbacks.
 */
@Preview (showBackground = true)
@Composable
private fun ResetPasswordScreenPreview() {
    BellenorTheme {
        SetNewPasswordScreen(
            token = "",
            fromSignup = false
        )
    }
}
