/*
 * Compose screen that asks for the account password before deleting the account. The typed
 * password lives in local Compose state, and the confirm button checks it before calling
 * DeleteAccountViewModel.deleteAccount with the callback that ProgressScaffold passes to its
 * content. The returned result is handled by chained onSuccess and onFailure handlers. On success
 * the username is cleared and a toast is shown. A forbidden failure opens a wrong-password dialog,
 * and any other failure shows an error toast.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorApp
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.exception.isForbidden
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.DeleteAccountViewModel

@Composable
fun DeleteAccountConfirmScreen(
    model: DeleteAccountViewModel = viewModel(),
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    var password by remember { mutableStateOf("") }
    // fieldError and shortError are set and cleared only by the confirm click, not by typing, so
    // the error state stays until the next press.
    var fieldError by remember { mutableStateOf(false) }
    var shortError by remember { mutableStateOf(false) }
    var forbiddenError by remember { mutableStateOf(false) }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(title = stringResource(R.string.delete_account), navigationIcon = onBack)
        },
        content = { callback ->
            Column(
                modifier = Modifier.padding(Dimensions.c16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BellenorTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("com.bellenor.bellenor:id/password_editor"),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground
                    ),
                    label = { Text(stringResource(R.string.password)) },
                    isError = fieldError || shortError,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    maxLines = 1,
                    supportingText = {
                        when {
                            // The when shows only the first true branch, so a required-field error
                            // hides a stale short-password error. Example: pressing confirm with
                            // "abc" sets shortError; clearing the field and pressing again sets
                            // fieldError while shortError stays true, and the required message is
                            // shown.
                            fieldError -> Text(stringResource(R.string.error_field_required))
                            shortError -> Text(stringResource(R.string.error_password_too_short))
                        }
                    }
                )

                PrimaryButton(
                    text = stringResource(R.string.general_action_confirm),
                    enabled = true,
                    onClick = remember(model, callback, context) {
                        confirm@{
                            // Checks run in order and stop at the first failure, so an empty field
                            // never reaches the length check.
                            if (password.isEmpty()) {
                                fieldError = true
                                return@confirm
                            }
                            fieldError = false
                            // The minimum is five characters: "abcd" sets shortError, while
                            // "abcde" passes on to the request.
                            if (password.length < 5) {
                                shortError = true
                                return@confirm
                            }
                            shortError = false
                            // The app-wide flag is set before the request is sent, so it is
                            // already true whatever the outcome.
                            BellenorApp.isLaunchAfterDeleteAccount = true
                            model.deleteAccount(password, callback)
                                .onSuccess {
                                    // The stored username is cleared before the checkmark toast,
                                    // which uses the activity context captured above.
                                    BellenorApp.clearUsername()
                                    ToastHelper.toastCheckmark(
                                        context,
                                        context.getString(R.string.delete_account_done)
                                    )
                                }
                                .onFailure { throwable ->
                                    if (throwable.isForbidden()) {
                                        forbiddenError = true
                                    } else {
                                        ToastHelper.toastError(throwable)
                                    }
                                }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/button_ok")
                )

                // Static note shown under the button; it has no state and changes with nothing.
                Text(
                    text = stringResource(R.string.delete_account_confirm_password_note),
                    modifier = Modifier.padding(top = Dimensions.c10),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            if (forbiddenError) {
                // The dialog stays while forbiddenError is true. Dismissing it resets the flag,
                // and confirming it clears the password field so a new one can be typed.
                CommonDialog(
                    title = stringResource(R.string.error_current_password_wrong),
                    confirmText = stringResource(R.string.general_ok),
                    onDismissRequest = remember { { forbiddenError = false } },
                    onConfirm = remember { { password = "" } }
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun DeleteAccountConfirmScreenPreview() {
    BellenorTheme {
        // The preview calls the screen with its defaults, so the view model comes from viewModel()
        // and onBack does nothing.
        DeleteAccountConfirmScreen()
    }
}
