/*
 * Turns a failed request to send a verification code into either an alert dialog or a toast. The
 * public overload sorts the error by VerificationType, status code and internalErrorKey inside a
 * LaunchedEffect and stores the result in remembered state as a SendCodeAlertType. If no alert
 * fits, it shows a toast and calls onDismiss(false) at once. When the state is set, it composes
 * the internal overload, which picks the dialog text by alert type and by email versus phone. Its
 * dismiss callbacks go back through onAction, which becomes onDismiss(true) only for
 * INVALID_PROMPT_TOKEN.
 */
package com.bellenor.compose.components.verifycode

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.screens.ForgotPasswordTab
import com.bellenor.controller.engine.BellenorError
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

/**
 * Draws the dialog for one alert type inside a full-size Box. A null alertType falls to the else
 * branch and draws nothing, leaving only the empty Box.
 */
@Composable
internal fun SendVerifyCodeAlert(
    isEmail: Boolean,
    alertType: SendCodeAlertType?,
    onTabSelected: (ForgotPasswordTab) -> Unit = {},
    onSecondAction: () -> Unit = {},
    onAction: ((SendCodeAlertType) -> Unit) ) = Box(Modifier.fillMaxSize()) {
    when (alertType) {
        SendCodeAlertType.REQUEST_CODE_TOO_SOON -> {
            CommonDialog(
                title = stringResource(R.string.alert_request_verification_code_too_soon_title),
                message = stringResource(R.string.alert_request_verification_code_too_soon_description),
                dismissText = stringResource(R.string.general_ok),
                onDismiss = { onAction(alertType) },
                onDismissRequest = { onAction(alertType) }
            )
        }

        SendCodeAlertType.THROTTLE_CODE -> {
            // SMS throttling uses the same title and description strings as USE_EMAIL_INSTEAD, but
            // with a single confirm button instead of options.
            val title = if(isEmail) {
                stringResource(R.string.alert_throttle_email_code_title)
            }else stringResource(R.string.alert_throttle_sms_code_title_2)

            val description = if(isEmail) {
                stringResource(R.string.alert_throttle_email_code_description)
            }else stringResource(R.string.alert_throttle_sms_code_description_2)

            // Only confirmText and onDismissRequest are passed here, so onAction runs on a dismiss
            // request. The other CommonDialog cases also pass onDismiss.
            CommonDialog(
                title = title,
                message = description,
                confirmText = stringResource(R.string.general_ok),
                onDismissRequest = { onAction(alertType) },
            )
        }

        // The user is not registered on the chosen channel, so the first option offers the other
        // channel.
        SendCodeAlertType.WRONG_ACCOUNT_WARNING -> {
            val title = stringResource(R.string.alert_not_registered_user_title)
            val description = if (isEmail) stringResource(R.string.alert_not_registered_email_description)
                                                else stringResource(R.string.alert_not_registered_phone_number_description)

            val switchRequired = if (isEmail) stringResource(R.string.alert_not_registered_email_use_phone_number_action)
                                                else stringResource(R.string.alert_not_registered_phone_number_use_email_action)

            val items = listOf(
                OptionItem(text = switchRequired),
                OptionItem(text = stringResource(R.string.general_close)),
            )

            CommonOptionDialog(
                title = title,
                subtitle = description,
                options = items,
                onSelect = { index ->
                    // The first option switches to the other tab
                    if (index == 0) {
                        // Example: with isEmail true the user is sent to the PHONE tab. onAction
                        // is reached only through onDismiss, not from this selection.
                        onTabSelected(if (isEmail) ForgotPasswordTab.PHONE else ForgotPasswordTab.EMAIL)
                    }
                },
                onDismiss = { onAction(alertType) }
            )
        }

        // Option order matters: index 0 is OK and index 1 is the use-email action, which is the
        // only one that calls onSecondAction.
        SendCodeAlertType.USE_EMAIL_INSTEAD -> {
            val title = stringResource(R.string.alert_throttle_sms_code_title_2)
            val description = stringResource(R.string.alert_throttle_sms_code_description_2)

            val items = listOf(
                OptionItem(text = stringResource(R.string.general_ok)),
                OptionItem(text = stringResource(R.string.alert_throttle_sms_code_action_use_email)),
            )
            CommonOptionDialog(
                title = title,
                subtitle = description,
                options = items,
                onSelect = { index ->
                    // The second option switches to email
                    if (index == 1) {
                        onSecondAction()
                    }
                },
                onDismiss = { onAction(alertType) }
            )
        }

        SendCodeAlertType.TFA_ERROR -> {
            CommonDialog(
                title = stringResource(R.string.account_merge_phone_number_tfa_error_title),
                message = stringResource(R.string.account_merge_phone_number_tfa_error_description),
                dismissText = stringResource(R.string.general_ok),
                onDismiss = { onAction(alertType) },
                onDismissRequest = { onAction(alertType) }
            )
        }

        // This is the one alert whose dismissal makes the public overload pass resetTimer = true.
        SendCodeAlertType.INVALID_PROMPT_TOKEN -> {
            CommonDialog(
                title = stringResource(R.string.tfa_invalid_prompt_token_title),
                message = stringResource(R.string.tfa_invalid_prompt_token_description),
                dismissText = stringResource(R.string.general_ok),
                onDismiss = { onAction(alertType) },
                onDismissRequest = { onAction(alertType) })
        }
        else -> { /* No alert */ }
    }
}

/**
 * Public entry point. It reports failures through onDismiss, either right away after a toast or
 * later when the alert's dialog is dismissed.
 */
@Composable
fun SendVerifyCodeAlert(
    type: VerificationType,
    error: BellenorError,
    isFromVerifyScreen : Boolean = false,
    onTabSelected: (ForgotPasswordTab) -> Unit = {},
    onSecondAction: () -> Unit = {},
    onDismiss: (resetTimer : Boolean) -> Unit){

    val context = LocalContext.current
    // Holds the chosen alert across recompositions. Null means no dialog is composed.
    val alertType = remember { mutableStateOf<SendCodeAlertType?>(null) }
    // The effect below is keyed only on error, so this keeps it calling the latest onDismiss
    // instead of the lambda captured when it launched.
    val rememberedOnDismiss by rememberUpdatedState(onDismiss)
    // Runs again only when error changes by equality. Recomposing with an equal error does not
    // sort it again or repeat a toast.
    LaunchedEffect(error) {
        val code = error.code
        when(type) {
            VerificationType.VERIFY_PHONE_FOR_REGISTER -> {
                when {
                    // Unlike the other branches, the 409/429 check comes before the prompt-token
                    // check. An error with code 429 and key invalidPromptToken therefore becomes
                    // USE_EMAIL_INSTEAD here.
                    code == 409 || code == 429 -> alertType.value = SendCodeAlertType.USE_EMAIL_INSTEAD
                    error.internalErrorKey == "invalidPromptToken" -> alertType.value = SendCodeAlertType.INVALID_PROMPT_TOKEN
                    else -> {
                        ToastHelper.toastError(error)
                        rememberedOnDismiss(false)
                    }
                }
            }

            VerificationType.BIND_PHONE -> {
                when {
                    (code == 400 && "twoFactorEnabled" == error.internalErrorKey) -> {
                        alertType.value = SendCodeAlertType.TFA_ERROR
                    }
                    error.internalErrorKey == "invalidPromptToken" -> {
                        alertType.value = SendCodeAlertType.INVALID_PROMPT_TOKEN
                    }
                    // Both 429 and 409 are treated as throttling for binding a phone.
                    code == 429 || code == 409 -> alertType.value = SendCodeAlertType.THROTTLE_CODE
                    else -> {
                        ToastHelper.toastError(error)
                        rememberedOnDismiss(false)
                    }
                }
            }

            VerificationType.RESET_PASSWORD_EMAIL -> {
                when {
                    error.internalErrorKey == "invalidPromptToken" -> {
                        alertType.value = SendCodeAlertType.INVALID_PROMPT_TOKEN
                    }
                    code == 429 || code == 409 -> alertType.value = SendCodeAlertType.THROTTLE_CODE
                    // A 404 counts as a wrong account only before the verify screen. From the
                    // verify screen, a 404 falls through to the generic toast.
                    !isFromVerifyScreen && code == 404 -> {
                        alertType.value = SendCodeAlertType.WRONG_ACCOUNT_WARNING
                    }
                    else -> {
                        // Shows a fixed password-recovery message rather than one taken from the
                        // error, then ends the flow without resetting the timer.
                        ToastHelper.toastText(context, R.string.error_could_not_request_password_recovery, 1)
                        rememberedOnDismiss(false)
                    }
                }
            }

            VerificationType.RESET_PASSWORD_PHONE -> {
                when {
                    error.internalErrorKey == "invalidPromptToken" -> {
                        alertType.value = SendCodeAlertType.INVALID_PROMPT_TOKEN
                    }
                    code == 429 || code == 409 -> alertType.value = SendCodeAlertType.THROTTLE_CODE
                    // Same rule as the email branch: a 404 from the verify screen gives the toast,
                    // not the account warning.
                    !isFromVerifyScreen && code == 404 -> {
                        alertType.value = SendCodeAlertType.WRONG_ACCOUNT_WARNING
                    }
                    else -> {
                        ToastHelper.toastText(context, R.string.error_could_not_request_password_recovery, 1)
                        rememberedOnDismiss(false)
                    }
                }
            }

            else -> {
                // Covers every other verification type, including VERIFY_EMAIL. Only prompt-token
                // and throttle errors get a dialog here.
                when {
                    error.internalErrorKey == "invalidPromptToken" -> alertType.value = SendCodeAlertType.INVALID_PROMPT_TOKEN
                    code == 429 || code == 409 -> alertType.value = SendCodeAlertType.THROTTLE_CODE
                    else -> {
                        ToastHelper.toastError(error)
                        rememberedOnDismiss(false)
                    }
                }
            }
        }
    }
    // Composes the dialog only once the effect has set a type. Toast outcomes leave the state
    // null.
    alertType.value?.let {
        // isEmail is true only for VERIFY_EMAIL and RESET_PASSWORD_EMAIL, so BIND_PHONE and the
        // phone types get SMS wording. Any dismissed alert other than INVALID_PROMPT_TOKEN gives
        // onDismiss(false).
        SendVerifyCodeAlert(isEmail = type == VerificationType.VERIFY_EMAIL || type == VerificationType.RESET_PASSWORD_EMAIL,
            alertType = it, onTabSelected = onTabSelected, onSecondAction = onSecondAction,
            onAction = { dismissedAlert -> rememberedOnDismiss(dismissedAlert == SendCodeAlertType.INVALID_PROMPT_TOKEN) })
    }
}
