/*
 * Renders a change-password form with three masked fields and a centered save button, checking
 * input locally before handing the current and new passwords to ChangePasswordViewModel. Field
 * text is kept in saveable state, while the per-field error strings, the server error and three
 * dialog flags are kept in plain remembered state that the save handler and the dialogs flip. A
 * click on save first clears all field errors, then walks an ordered chain of checks, and only
 * input that passes every one of them reaches the model. A failure from the model is stored and
 * shown through PasswordValidationAlert, which sends a forbidden error to the
 * wrong-current-password dialog. PasswordInputView is the shared masked field that turns a
 * non-empty error string into error styling.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.AppConfig
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.verifycode.PasswordValidationAlert
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.exception.isForbidden
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ChangePasswordViewModel

/**
 * The callbacks default to no-ops and the model defaults to viewModel(), so the screen can be
 * composed with no arguments, as the preview does.
 */
@Composable
fun ChangePasswordScreen(
    model: ChangePasswordViewModel = viewModel(),
    onForgotPassword: () -> Unit = { },
    onPasswordChanged: () -> Unit = { },
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Each field gets its own FocusRequester, attached through focusRequester below, so failed
    // checks and closed dialogs can move the cursor back to the field that needs retyping.
    val currentPasswordFocus = remember { FocusRequester() }
    val newPasswordFocus = remember { FocusRequester() }
    val confirmPasswordFocus = remember { FocusRequester() }

    // Typed text uses rememberSaveable so it survives configuration changes, while the error
    // strings and dialog flags below use remember and go back to their initial values in that
    // case.
    var currentPassword by rememberSaveable { mutableStateOf("") }
    var newPassword by rememberSaveable { mutableStateOf("") }
    var confirmPassword by rememberSaveable { mutableStateOf("") }

    // Null and the empty string both mean no error, because PasswordInputView tests isNullOrEmpty,
    // and the save handler and field edits clear errors by writing empty strings.
    var currentPasswordError by remember { mutableStateOf<String?>(null) }
    var newPasswordError by remember { mutableStateOf<String?>(null) }
    var confirmPasswordError by remember { mutableStateOf<String?>(null) }
    // Holds the failure from the last changePassword call; while it is non-null,
    // PasswordValidationAlert stays composed until its second callback resets it.
    var serverError by remember { mutableStateOf<Throwable?>(null) }

    var wrongCurrentDialog by remember { mutableStateOf(false) }
    var emptyDialog by remember { mutableStateOf(false) }
    var sameAsCurrentDialog by remember { mutableStateOf(false) }

    // Wrapped with rememberUpdatedState so the success branch calls the onPasswordChanged passed
    // at the latest recomposition, not the one captured when the click lambda was built.
    val onPasswordChangedState = rememberUpdatedState(onPasswordChanged)

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.settings_change_password),
                navigationIcon = onBack,
            )
        },
        floatingActionButton = { callback ->
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_action_save),
                enabled = currentPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty(),
                onClick = {
                    currentPasswordError = ""
                    newPasswordError = ""
                    confirmPasswordError = ""

                    when {
                        // The checks run top to bottom and stop at the first match. Length is
                        // tested before blankness, so eight spaces has length 8, passes this test,
                        // and then opens the empty dialog through isBlank.
                        newPassword.length < 8 -> {
                            newPasswordError =
                                context.getString(R.string.onboarding_password_to_short_warning)
                            // Focus and keyboard moves are skipped when AppConfig.FOR_AUTO_TEST is
                            // set, but the error text is still shown.
                            if (!AppConfig.FOR_AUTO_TEST) {
                                newPasswordFocus.requestFocus()
                                keyboard?.show()
                            }
                        }

                        newPassword.isBlank() -> {
                            emptyDialog = true
                        }

                        // This branch is reached only with a non-blank new password of at least 8
                        // characters.
                        newPassword != confirmPassword -> {
                            confirmPasswordError =
                                context.getString(R.string.error_password_not_the_same)
                            if (!AppConfig.FOR_AUTO_TEST) {
                                confirmPasswordFocus.requestFocus()
                                keyboard?.show()
                            }
                        }

                        // By this point confirmPassword equals newPassword, so this finds a new
                        // password identical to the current one. For example, 'abcdefgh' in all
                        // three fields opens the same-as-current dialog.
                        currentPassword == confirmPassword -> {
                            sameAsCurrentDialog = true
                        }

                        else -> {
                            // Only input that passed every check above reaches the model, together
                            // with the callback that ProgressScaffold gives the button slot.
                            model.changePassword(
                                currentPassword,
                                newPassword,
                                callback
                            ).onSuccess {
                                ToastHelper.toastText(R.string.toast_password_reset_successfully)
                                // Reads .value when success arrives, to get the newest
                                // onPasswordChanged.
                                onPasswordChangedState.value.invoke()
                            }.onFailure {
                                // Storing the failure makes the error block below compose
                                // PasswordValidationAlert on the next recomposition.
                                serverError = it
                            }
                        }
                    }
                }
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each field's onValueChange clears only its own error, so the other fields keep their
            // messages until the next save.
            PasswordInputView(
                text = currentPassword,
                onValueChange = {
                    currentPasswordError = ""
                    // Input longer than 255 characters is ignored
                    if (it.length <= 255) {
                        // An over-long edit is dropped whole, so pasting 300 characters leaves the
                        // previous value in place rather than cutting it to 255.
                        currentPassword = it
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c16)
                    .focusRequester(currentPasswordFocus)
                    .testTag("com.bellenor.bellenor:id/current_password"),
                label = stringResource(R.string.current_password),
                supportingText = currentPasswordError
            )

            // Marks this field as a new password for autofill through contentType semantics, which
            // the other two fields do not set.
            PasswordInputView(
                text = newPassword,
                onValueChange = {
                    newPasswordError = ""
                    if (it.length <= 255) {
                        newPassword = it
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c16)
                    .focusRequester(newPasswordFocus)
                    .semantics { contentType = ContentType.NewPassword }
                    .testTag("com.bellenor.bellenor:id/password1"),
                label = stringResource(R.string.new_password_prompt_text),
                supportingText = newPasswordError
            )

            PasswordInputView(
                text = confirmPassword,
                onValueChange = {
                    confirmPasswordError = ""
                    if (it.length <= 255) {
                        confirmPassword = it
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c8)
                    .focusRequester(confirmPasswordFocus)
                    .testTag("com.bellenor.bellenor:id/password2"),
                label = stringResource(R.string.new_password_again_prompt_text),
                supportingText = confirmPasswordError
            )

            // Tapping the highlighted text only forwards to onForgotPassword and leaves all field
            // state untouched.
            HighlightText(
                text = stringResource(R.string.change_password_forgot_password),
                listener = {
                    onForgotPassword.invoke()
                }
            ) { Text(it) }
        }

        // Copied into a local val so the smart cast to non-null holds inside the lambdas, even if
        // serverError is later reassigned.
        val error = serverError
        if (error != null) {
            PasswordValidationAlert(
                error,
                {
                    // A forbidden response means the current password was wrong
                    if (error.isForbidden()) {
                        // Setting the flag opens the wrong-current dialog below, while every error
                        // that is not forbidden goes to a toast instead.
                        wrongCurrentDialog = true
                    } else {
                        ToastHelper.toastError(error)
                    }
                },
                {
                    // Clearing the error removes the alert from composition.
                    serverError = null
                }
            )
        }

        // Confirming and dismissing behave the same way: close the dialog, wipe newPassword and
        // refocus that field, while confirmPassword is kept.
        if (emptyDialog) {
            CommonDialog(
                message = stringResource(R.string.error_password_empty),
                confirmText = stringResource(R.string.general_ok),
                onConfirm = {
                    emptyDialog = false
                    newPassword = ""
                    if (!AppConfig.FOR_AUTO_TEST) {
                        newPasswordFocus.requestFocus()
                        keyboard?.show()
                    }
                },
                onDismissRequest = {
                    emptyDialog = false
                    newPassword = ""
                    if (!AppConfig.FOR_AUTO_TEST) {
                        newPasswordFocus.requestFocus()
                        keyboard?.show()
                    }
                }
            )
        }

        // Both exits clear the new and confirmation fields, since both held the rejected value,
        // and then refocus the new-password field.
        if (sameAsCurrentDialog) {
            CommonDialog(
                title = stringResource(R.string.general_title_error),
                message = stringResource(R.string.error_new_password_same_as_current_password),
                confirmText = stringResource(R.string.general_ok),
                onConfirm = {
                    sameAsCurrentDialog = false
                    newPassword = ""
                    confirmPassword = ""
                    if (!AppConfig.FOR_AUTO_TEST) {
                        newPasswordFocus.requestFocus()
                        keyboard?.show()
                    }
                },
                onDismissRequest = {
                    sameAsCurrentDialog = false
                    newPassword = ""
                    confirmPassword = ""
                    if (!AppConfig.FOR_AUTO_TEST) {
                        newPasswordFocus.requestFocus()
                        keyboard?.show()
                    }
                }
            )
        }

        // Both exits clear only currentPassword, leaving the new password pair in place for the
        // retry.
        if (wrongCurrentDialog) {
            CommonDialog(
                title = stringResource(R.string.general_title_error),
                message = stringResource(R.string.error_current_password_wrong),
                confirmText = stringResource(R.string.general_ok),
                onConfirm = {
                    wrongCurrentDialog = false
                    currentPassword = ""
                    if (!AppConfig.FOR_AUTO_TEST) {
                        currentPasswordFocus.requestFocus()
                        keyboard?.show()
                    }
                },
                onDismissRequest = {
                    wrongCurrentDialog = false
                    currentPassword = ""
                    if (!AppConfig.FOR_AUTO_TEST) {
                        currentPasswordFocus.requestFocus()
                        keyboard?.show()
                    }
                }
            )
        }
    }
}

/**
 * Masked single-line password field built on BellenorTextField. A non-empty supportingText turns
 * on isError, a warning trailing icon and the message under the field, while null or empty shows
 * none of them, and a null or empty label leaves out the label slot.
 */
@Composable
fun PasswordInputView(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    supportingText: String? = null,
){
    BellenorTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = MaterialTheme.typography.bodyMedium,
        label = if (!label.isNullOrEmpty()) ({ Text(label) }) else null,
        trailingIcon = if (!supportingText.isNullOrEmpty()) ({
            // The icon has no content description because the supporting text carries the message.
            Icon(Icons.Filled.Warning, contentDescription = null)
        }) else null,
        isError = !supportingText.isNullOrEmpty(),
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password
        ),
        singleLine = true,
        supportingText = if (!supportingText.isNullOrEmpty()) ({
            Text(
                text = supportingText,
                style = MaterialTheme.typography.labelSmall
            )
        }) else null
    )
}


/**
 * Composes the screen with every default, including the model from viewModel(), inside the app
 * theme.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewChangePasswordScreen() {
    BellenorTheme {
        ChangePasswordScreen()
    }
}
