/*
 * Turns an error from a verification-code submission into one of several dialogs, or into a toast
 * when no dialog fits. The public overload maps the error's internal key and code, per
 * verification type, to a VerifyAlertType held in Compose state. The internal overload draws the
 * dialog for that state and reports the user's choice back. Clearing the state on any button or
 * dismissal closes the dialog, and onResult gets true only after the invalid-prompt-token alert is
 * acknowledged.
 */
package com.bellenor.compose.components.verifycode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.controller.engine.BellenorError
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Shows nothing when type is null or has no branch below, so the caller hides the dialog by
 * passing null.
 */
@Composable
internal fun ValidateCodeAlert(
    type: VerifyAlertType?,
    isEmail: Boolean = false,
    onAlertAction: (VerifyAlertType) -> Unit,
    onDismiss: (() -> Unit)? = {}
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when (type) {
            // OK and an outside tap both report the same type, so the caller cannot tell them
            // apart.
            VerifyAlertType.INVALID_PROMPT_TOKEN -> {
                CommonDialog(
                    title = stringResource(id = R.string.tfa_invalid_prompt_token_title),
                    message = stringResource(id = R.string.tfa_invalid_prompt_token_description),
                    confirmText = stringResource(R.string.general_ok),
                    onConfirm = { onAlertAction(VerifyAlertType.INVALID_PROMPT_TOKEN) },
                    onDismissRequest = { onAlertAction(VerifyAlertType.INVALID_PROMPT_TOKEN) }
                )
            }

            VerifyAlertType.WRONG_CODE -> {
                val title = stringResource(id = R.string.alert_wrong_verification_code_title)
                // Only the wrong-code message depends on whether the code was sent by email or by
                // SMS.
                val message = if (isEmail) {
                    stringResource(id = R.string.alert_wrong_verification_code_email_description)
                } else {
                    stringResource(id = R.string.alert_wrong_verification_code_SMS_description)
                }
                CommonDialog(
                    title = title,
                    message = message,
                    confirmText = stringResource(R.string.general_ok),
                    onConfirm = { onAlertAction(VerifyAlertType.WRONG_CODE) },
                    onDismissRequest = { onAlertAction(VerifyAlertType.WRONG_CODE) }
                )
            }

            VerifyAlertType.TFA_ERROR -> {
                CommonDialog(
                    title = stringResource(id = R.string.account_merge_phone_number_tfa_error_title),
                    message = stringResource(id = R.string.account_merge_phone_number_tfa_error_description),
                    confirmText = stringResource(R.string.general_ok),
                    onConfirm = { onAlertAction(VerifyAlertType.TFA_ERROR) },
                    onDismissRequest = { onAlertAction(VerifyAlertType.TFA_ERROR) }
                )
            }

            // This is the only two-button alert. Confirm reports the type, while Cancel and an
            // outside tap call onDismiss and never reach onAlertAction.
            VerifyAlertType.OUT_OF_LOGIN_ATTEMPTS -> {
                CommonDialog(
                    title = stringResource(id = R.string.too_many_unsuccessful_logins_title),
                    message = stringResource(id = R.string.too_many_unsuccessful_logins_description),
                    confirmText = stringResource(R.string.reset_password_action),
                    dismissText = stringResource(id = R.string.general_action_cancel),
                    onDismiss = { onDismiss?.invoke() },
                    onConfirm = { onAlertAction(VerifyAlertType.OUT_OF_LOGIN_ATTEMPTS) },
                    onDismissRequest = { onDismiss?.invoke() }
                )
            }

            else -> {}
        }
    }
}

@Composable
fun ValidateCodeAlert(
    type: VerificationType,
    error: BellenorError,
    onConfirm: (() -> Unit)? = {},
    onResult: (Boolean) -> Unit
) {

    // Holds the alert to show. It starts null, so no dialog appears until the effect below
    // classifies the error.
    var currentErrorType by remember { mutableStateOf<VerifyAlertType?>(null) }
    // Lets the effect call the latest onResult without restarting when the caller passes a new
    // lambda.
    val rememberedOnDismiss by rememberUpdatedState(newValue = onResult)
    // Runs again only when a different error value arrives, so it classifies each error once.
    LaunchedEffect(error) {
        val handleSubmitError = { key: String?, code: Int ->
            when {
                // The key is checked before the code, so invalidPromptToken with code 401 still
                // gives INVALID_PROMPT_TOKEN rather than WRONG_CODE.
                key == "invalidPromptToken" -> {
                    currentErrorType = VerifyAlertType.INVALID_PROMPT_TOKEN
                }

                code == 404 || code == 403 || code == 401 -> {
                    currentErrorType = VerifyAlertType.WRONG_CODE
                }

                else -> {
                    // For an unrecognised error, no dialog is shown: the toast appears and failure
                    // is reported at once.
                    ToastHelper.toastError(error)
                    currentErrorType = null
                    rememberedOnDismiss(false)
                }
            }
        }
        val key = error.internalErrorKey
        val code = error.code
        when (type) {
            VerificationType.BIND_PHONE -> {
                when {
                    // Phone binding checks its own keys first. For example, code 400 with
                    // twoFactorEnabled gives TFA_ERROR, but 400 with any other key falls through
                    // to a toast.
                    key == "authenticationNotVerified" -> {
                        currentErrorType = VerifyAlertType.WRONG_CODE
                    }

                    code == 400 && key == "twoFactorEnabled" -> {
                        currentErrorType = VerifyAlertType.TFA_ERROR
                    }

                    else -> {
                        handleSubmitError(key, code)
                    }
                }
            }

            VerificationType.TFA_REGISTER, VerificationType.TFA_LOGIN, VerificationType.TFA_RESET_PASSWORD, VerificationType.TFA_ENABLE, VerificationType.TFA_DISABLE -> {
                // Only the two-factor flows can produce the lockout alert. Their other errors go
                // through the shared handling.
                if (key == "outOfLoginAttempts") {
                    currentErrorType = VerifyAlertType.OUT_OF_LOGIN_ATTEMPTS
                } else {
                    handleSubmitError(key, code)
                }
            }

            else -> {
                handleSubmitError(key, code)
            }
        }
    }
    // Only these two types use the email wording for a wrong code.
    val isEmail = type == VerificationType.VERIFY_EMAIL || type == VerificationType.RESET_PASSWORD_EMAIL
    // Each button clears the state before reporting, so the dialog closes. Cancelling the lockout
    // alert calls onConfirm instead of onResult.
    ValidateCodeAlert(
        type = currentErrorType, isEmail = isEmail,
        onAlertAction = {
            currentErrorType = null
            when (it) {
                VerifyAlertType.INVALID_PROMPT_TOKEN -> {
                    onResult(true)
                }

                else -> {
                    onResult(false)
                }
            }
        },
        onDismiss = {
            currentErrorType = null
            onConfirm?.invoke()
        }
    )
}
