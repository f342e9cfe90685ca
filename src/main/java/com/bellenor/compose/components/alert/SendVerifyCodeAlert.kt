/*
 * Turns an error from a verification-code request into either a dialog or a toast, then tells the
 * caller the flow is finished. The public composable launches an effect keyed on the error. The
 * effect picks an AlertType from the verification type, the error's internal key and its status
 * code, and stores it in remembered state. Once that state is set, the private overload draws the
 * matching dialog and reports its AlertType back, and that result becomes the reopen flag passed
 * to onDismiss. Errors that get no dialog show a toast and call onDismiss(false) straight away.
 */
package com.bellenor.compose.components.alert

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.CommonDialog
import com.bellenor.compose.components.CommonOptionDialog
import com.bellenor.compose.components.OptionItem
import com.bellenor.compose.screens.ForgotPasswordTab
import com.bellenor.controller.engine.BellenorError
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

@Composable
fun SendVerifyCodeAlert(
    type: VerificationType,
    error: BellenorError,
    isFromVerifyScreen: Boolean = false,
    onTabChange: (ForgotPasswordTab) -> Unit = {},
    onUseEmail: () -> Unit = {},
    onDismiss: (reopenScreenFlag: Boolean) -> Unit,
) {
    // Null means no dialog is shown. It is only set inside the effect, so the dialog appears on
    // the recomposition after the error has been sorted.
    var finalAlertType by remember { mutableStateOf<AlertType?>(null) }
    val context = LocalContext.current
    // The effect restarts only when the error changes. Reading onDismiss through this state lets
    // it call the latest callback rather than the one captured when it launched.
    val updatedOnDismiss by rememberUpdatedState(onDismiss)
    // Recompositions with an equal error do not rerun the sorting; a different error starts it
    // again.
    LaunchedEffect(error) {
        val errorCode = error.code
        // Fallback shared by the phone, register and other branches. It checks the invalid prompt
        // token key before the status codes.
        fun showGenericError() {
            when {
                error.internalErrorKey == "invalidPromptToken" -> {
                    finalAlertType = AlertType.INVALID_PROMPT_TOKEN
                }

                // Example: a 409 without the invalid prompt token key shows the throttle dialog,
                // while a 500 toasts the error and dismisses with false.
                errorCode == 429 || errorCode == 409 -> {
                    finalAlertType = AlertType.THROTTLE_CODE
                }

                else -> {
                    ToastHelper.toastError(error)
                    updatedOnDismiss(false)
                }
            }
        }
        when (type) {
            VerificationType.VERIFY_PHONE -> {
                // The 2FA dialog needs both a 400 and the twoFactorEnabled key. A 400 with any
                // other key falls through to the generic handling.
                if (
                    errorCode == 400 &&
                    "twoFactorEnabled" == error.internalErrorKey
                ) {
                    finalAlertType = AlertType.TFA_ERROR
                } else {
                    showGenericError()
                }
            }

            VerificationType.VERIFY_PHONE_FOR_REGISTER -> {
                // During registration both throttle codes offer email instead, and this check runs
                // before any key check. So a 429 carrying invalidPromptToken still yields
                // USE_EMAIL_INSTEAD here.
                if (errorCode == 409 || errorCode == 429) {
                    finalAlertType = AlertType.USE_EMAIL_INSTEAD
                } else {
                    showGenericError()
                }
            }

            // Uses the same order as the generic fallback but adds the not-registered warning for
            // a 404. Its fallback toast shows a fixed password-recovery message instead of the
            // error itself.
            VerificationType.RESET_PASSWORD_PHONE, VerificationType.RESET_PASSWORD_EMAIL -> {
                when {
                    error.internalErrorKey == "invalidPromptToken" -> {
                        finalAlertType = AlertType.INVALID_PROMPT_TOKEN
                    }

                    errorCode == 429 || errorCode == 409 -> {
                        finalAlertType = AlertType.THROTTLE_CODE
                    }

                    // Example: a 404 from the verify screen skips the warning and reaches the
                    // toast branch, dismissing with false.
                    !isFromVerifyScreen && errorCode == 404 -> {
                        finalAlertType = AlertType.WRONG_ACCOUNT_WARNING
                    }

                    else -> {
                        ToastHelper.toastText(context, R.string.error_could_not_request_password_recovery, 1)
                        updatedOnDismiss(false)
                    }
                }
            }

            else -> {
                showGenericError()
            }
        }
    }
    if (finalAlertType != null) {
        // Every dialog result other than an invalid prompt token dismisses with false, so the
        // caller does not reopen the screen.
        SendVerifyCodeAlert(
            type,
            finalAlertType,
            onTabChange,
            onUseEmail,
        ) { alertResult ->
            // Only an invalid prompt token asks the caller to reopen the screen
            updatedOnDismiss(alertResult == AlertType.INVALID_PROMPT_TOKEN)
        }
    }
}

/**
 * Draws one dialog chosen by alertType, and each dialog's close reports its own AlertType through
 * onAlertResult. A null alertType draws an empty full-size Box.
 */
@Composable
private fun SendVerifyCodeAlert(
    type: VerificationType,
    alertType: AlertType?,
    onTabChange: (ForgotPasswordTab) -> Unit = {},
    onUseEmail: () -> Unit = {},
    onAlertResult: (AlertType) -> Unit
) {
    // Only these two types use the email wording. The phone types, including
    // VERIFY_PHONE_FOR_REGISTER, get the SMS wording.
    val isEmailType = type == VerificationType.VERIFY_EMAIL || type == VerificationType.RESET_PASSWORD_EMAIL
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        when (alertType) {
            AlertType.REQUEST_CODE_TOO_SOON -> {
                CommonDialog(
                    title = stringResource(R.string.alert_request_verification_code_too_soon_title),
                    message = stringResource(R.string.alert_request_verification_code_too_soon_description),
                    positiveBtn = stringResource(R.string.general_ok),
                ) {
                    onAlertResult(AlertType.REQUEST_CODE_TOO_SOON)
                }
            }

            // The same dialog is used for phone and email throttling; only the title and message
            // change with isEmailType.
            AlertType.THROTTLE_CODE -> {
                CommonDialog(
                    title = if (isEmailType) {
                        stringResource(R.string.alert_throttle_email_code_title)
                    } else {
                        stringResource(R.string.alert_throttle_sms_code_title_2)
                    },
                    message = if (isEmailType) {
                        stringResource(R.string.alert_throttle_email_code_description)
                    } else {
                        stringResource(R.string.alert_throttle_sms_code_description_2)
                    },
                    positiveBtn = stringResource(R.string.general_ok),
                ) {
                    onAlertResult(AlertType.THROTTLE_CODE)
                }
            }

            // Offers switching to the other recovery medium; the second option only closes.
            AlertType.WRONG_ACCOUNT_WARNING -> {
                CommonOptionDialog(
                    title = stringResource(R.string.alert_not_registered_user_title),
                    message = if (isEmailType) {
                        stringResource(R.string.alert_not_registered_email_description)
                    } else {
                        stringResource(R.string.alert_not_registered_phone_number_description)
                    },
                    optionItems = listOf(
                        OptionItem(
                            title = if (isEmailType) {
                                stringResource(R.string.alert_not_registered_email_use_phone_number_action)
                            } else {
                                stringResource(R.string.alert_not_registered_phone_number_use_email_action)
                            },
                        ),
                        OptionItem(
                            title = stringResource(R.string.general_close),
                            positive = true,
                        )
                    ),
                    onOptionClick = {
                        // First option switches to the other tab
                        if (it == 0) {
                            // Example: a RESET_PASSWORD_EMAIL warning switches to the PHONE tab,
                            // and a phone reset switches to EMAIL. The result still comes only
                            // from onDismiss, not from this click.
                            onTabChange(if (isEmailType) ForgotPasswordTab.PHONE else ForgotPasswordTab.EMAIL)
                        }
                    },
                    onDismiss = {
                        onAlertResult(AlertType.WRONG_ACCOUNT_WARNING)
                    }
                )
            }

            // Reuses the SMS throttle text but puts OK first, so the email action is at index 1.
            AlertType.USE_EMAIL_INSTEAD -> {
                CommonOptionDialog(
                    title = stringResource(R.string.alert_throttle_sms_code_title_2),
                    message = stringResource(R.string.alert_throttle_sms_code_description_2),
                    optionItems = listOf(
                        OptionItem(
                            title = stringResource(R.string.general_ok),
                            positive = true,
                        ),
                        OptionItem(
                            title = stringResource(R.string.alert_throttle_sms_code_action_use_email),
                        ),
                    ),
                    onOptionClick = {
                        if (it == 1) {
                            // Called only for the second option; the result is still reported
                            // through onDismiss.
                            onUseEmail()
                        }
                    },
                    onDismiss = {
                        onAlertResult(AlertType.USE_EMAIL_INSTEAD)
                    }
                )
            }

            AlertType.TFA_ERROR -> {
                CommonDialog(
                    title = stringResource(R.string.account_merge_phone_number_tfa_error_title),
                    message = stringResource(R.string.account_merge_phone_number_tfa_error_description),
                    positiveBtn = stringResource(R.string.general_ok),
                ) {
                    onAlertResult(AlertType.TFA_ERROR)
                }
            }

            // This result is the one the public overload turns into a true reopen flag for the
            // caller.
            AlertType.INVALID_PROMPT_TOKEN -> {
                CommonDialog(
                    title = stringResource(R.string.tfa_invalid_prompt_token_title),
                    message = stringResource(R.string.tfa_invalid_prompt_token_description),
                    positiveBtn = stringResource(R.string.general_ok),
                ) {
                    onAlertResult(AlertType.INVALID_PROMPT_TOKEN)
                }
            }

            else -> {}
        }
    }
}
