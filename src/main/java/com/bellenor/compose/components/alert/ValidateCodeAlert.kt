/*
 * Turns a verification error into either one of four alert dialogs or an error toast. The stateful
 * overload examines each new error inside a LaunchedEffect and sets at most one dialog flag,
 * chosen by verification type, internal error key and numeric code. The stateless overload draws a
 * CommonDialog for every flag that is true. Each dialog callback clears its own flag before
 * calling onDismiss or onCancel, so the dialog disappears on the next recomposition; only the
 * invalid prompt token dialog passes true to onDismiss.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.controller.engine.BellenorError
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

@Composable
fun ValidateCodeAlert(
    type: VerificationType,
    error: BellenorError,
    onCancel: () -> Unit = {},
    onDismiss: (Boolean) -> Unit,
) {
    // 状态
    val (wrongCodeDialog, setWrongCodeDialog) = remember { mutableStateOf(false) }
    val (tfaErrorDialog, setTfaErrorDialog) = remember { mutableStateOf(false) }
    val (invalidPromptTokenDialog, setInvalidPromptTokenDialog) = remember { mutableStateOf(false) }
    val (outOfLoginAttemptsDialog, setOutOfLoginAttemptsDialog) = remember { mutableStateOf(false) }
    
    // The effect is keyed only on error and is not restarted when onDismiss changes, so the toast
    // path reads the latest lambda through this state.
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    
    // 错误处理
    LaunchedEffect(error) {
        // This block runs again only when error changes by equality, so reporting an equal error
        // leaves the current flags untouched.
        val code = error.code
        
        // 处理错误，显示相应的警告弹窗
        val handleError = {
            when {
                // This key is checked before the codes, so an invalidPromptToken error with code
                // 401 still shows the prompt token dialog.
                error.internalErrorKey == "invalidPromptToken" -> {
                    setInvalidPromptTokenDialog(true)
                }
                // For example, code 500 with no matching key skips every dialog: it shows a toast
                // and calls onDismiss(false) immediately.
                code == 404 || code == 403 || code == 401 -> {
                    setWrongCodeDialog(true)
                }
                else -> {
                    ToastHelper.toastError(error)
                    currentOnDismiss(false)
                }
            }
        }
        
        // The type decides which extra keys are checked before falling back to handleError.
        when (type) {
            VerificationType.VERIFY_PHONE -> {
                when {
                    // For phone verification this key shows the wrong-code dialog whatever the
                    // code is.
                    error.internalErrorKey == "authenticationNotVerified" -> {
                        setWrongCodeDialog(true)
                    }
                    // Both conditions must hold, so twoFactorEnabled with code 409 falls through
                    // to handleError.
                    code == 400 && "twoFactorEnabled" == error.internalErrorKey -> {
                        setTfaErrorDialog(true)
                    }
                    else -> {
                        handleError()
                    }
                }
            }
            // All five TFA types share the lockout check.
            VerificationType.TFA_REGISTER,
            VerificationType.TFA_LOGIN,
            VerificationType.TFA_RESET_PASSWORD,
            VerificationType.TFA_ENABLE,
            VerificationType.TFA_DISABLE -> {
                if (error.internalErrorKey == "outOfLoginAttempts") {
                    setOutOfLoginAttemptsDialog(true)
                } else {
                    handleError()
                }
            }
            else -> {
                // Every other type, including RESET_PASSWORD_EMAIL, is handled only by the shared
                // key and code rules.
                handleError()
            }
        }
    }
    
    // These callbacks call onDismiss directly instead of currentOnDismiss; that is enough here
    // because recomposition rebuilds them with the current lambda.
    ValidateCodeAlert(
        type = type,
        showWrongCodeDialog = wrongCodeDialog,
        onWrongCodeDialogOk = {
            setWrongCodeDialog(false)
            onDismiss(false)
        },
        showTfaErrorDialog = tfaErrorDialog,
        onTfaErrorDialogOk = {
            setTfaErrorDialog(false)
            onDismiss(false)
        },
        showInvalidPromptTokenDialog = invalidPromptTokenDialog,
        onInvalidPromptTokenDialogOk = {
            setInvalidPromptTokenDialog(false)
            onDismiss(true)
        },
        showOutOfLoginAttemptsDialog = outOfLoginAttemptsDialog,
        onOutOfLoginAttemptsReset = {
            setOutOfLoginAttemptsDialog(false)
            onDismiss(false)
        },
        onOutOfLoginAttemptsCancel = {
            setOutOfLoginAttemptsDialog(false)
            onCancel()
        }
    )
}

/**
 * All flags default to false and all callbacks to no-ops, so passing only a type draws nothing but
 * an empty full-size Box.
 */
@Composable
fun ValidateCodeAlert(
    type: VerificationType,
    showWrongCodeDialog: Boolean = false,
    onWrongCodeDialogOk: () -> Unit = {},
    showTfaErrorDialog: Boolean = false,
    onTfaErrorDialogOk: () -> Unit = {},
    showInvalidPromptTokenDialog: Boolean = false,
    onInvalidPromptTokenDialogOk: () -> Unit = {},
    showOutOfLoginAttemptsDialog: Boolean = false,
    onOutOfLoginAttemptsReset: () -> Unit = {},
    onOutOfLoginAttemptsCancel: () -> Unit = {}
) {
    // Only this type gets the email wording in the wrong-code dialog; every other type, including
    // the phone and TFA types, gets the SMS wording.
    val isResetPasswordEmail = type == VerificationType.RESET_PASSWORD_EMAIL
    
    // 使用Box来显示弹窗
    Box(modifier = Modifier.fillMaxSize()) {
        // 错误验证码弹窗
        if (showWrongCodeDialog) {
            val title = stringResource(R.string.alert_wrong_verification_code_title)
            val description = if (isResetPasswordEmail) {
                stringResource(R.string.alert_wrong_verification_code_email_description)
            } else {
                stringResource(R.string.alert_wrong_verification_code_SMS_description)
            }
            val confirmText = stringResource(R.string.general_ok)
            
            // Confirming and dismissing from outside both run the same callback, so the only way
            // out of the dialog clears the flag.
            CommonDialog(
                title = title,
                message = description,
                confirmText = confirmText,
                onConfirm = { onWrongCodeDialogOk() },
                onDismissRequest = { onWrongCodeDialogOk() }
            )
        }
        
        // TFA错误弹窗
        if (showTfaErrorDialog) {
            val title = stringResource(R.string.account_merge_phone_number_tfa_error_title)
            val description = stringResource(R.string.account_merge_phone_number_tfa_error_description)
            val confirmText = stringResource(R.string.general_ok)
            
            CommonDialog(
                title = title,
                message = description,
                confirmText = confirmText,
                onConfirm = { onTfaErrorDialogOk() },
                onDismissRequest = { onTfaErrorDialogOk() }
            )
        }
        
        // 无效验证令牌弹窗
        if (showInvalidPromptTokenDialog) {
            val title = stringResource(R.string.tfa_invalid_prompt_token_title)
            val description = stringResource(R.string.tfa_invalid_prompt_token_description)
            val confirmText = stringResource(R.string.general_ok)
            
            CommonDialog(
                title = title,
                message = description,
                confirmText = confirmText,
                onConfirm = { onInvalidPromptTokenDialogOk() },
                onDismissRequest = { onInvalidPromptTokenDialogOk() }
            )
        }
        
        // 超过最大登录尝试次数弹窗
        if (showOutOfLoginAttemptsDialog) {
            // The confirm button here is labelled as a password reset action, but in the stateful
            // overload it only clears the flag and calls onDismiss(false).
            val title = stringResource(R.string.too_many_unsuccessful_logins_title)
            val description = stringResource(R.string.too_many_unsuccessful_logins_description)
            val confirmText = stringResource(R.string.reset_password_action)
            val cancelText = stringResource(R.string.general_action_cancel)
            
            // This is the only dialog with two buttons. Both cancel and outside dismissal go to
            // onOutOfLoginAttemptsCancel, which the stateful overload routes to onCancel instead
            // of onDismiss.
            CommonDialog(
                title = title,
                message = description,
                confirmText = confirmText,
                dismissText = cancelText,
                onConfirm = { onOutOfLoginAttemptsReset() },
                onDismiss = onOutOfLoginAttemptsCancel,
                onDismissRequest = onOutOfLoginAttemptsCancel
            )
        }
    }
}
