/*
 * Builds the dialog that asks the user to confirm sending, or resending, a verification code to an
 * identifier. The isResend flag and whether the identifier is a PhoneNumber choose the title,
 * message and confirm label. CommonDialog renders the result: its buttons call the optional
 * callbacks, and onDismiss handles dismiss requests.
 */
package com.bellenor.compose.components.verifycode

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils

/**
 * 用来确认发送验证码
 */
@Composable
fun CommonSendVerificationCodeDialog(
    identifier: UserIdentifier,
    isResend: Boolean,
    onConfirm: (() -> Unit)? = {},
    onCancel: (() -> Unit)? = {},
    onDismiss: () -> Unit
) {
    val inPreview = LocalInspectionMode.current
    // isResend is checked first, so every resend gets the same title whatever the identifier type.
    // Only first sends are split into SMS and email titles.
    val title = if (isResend) {
        stringResource(R.string.alert_confirm_resend_code_title)
    } else if (identifier is PhoneNumber) {
        stringResource(R.string.alert_send_code_sms_title)
    } else {
        stringResource(R.string.alert_send_code_email_title)
    }
    // The preview shows the raw value; otherwise the number is formatted with separators
    val inputDisplayContent = if(inPreview) {
        identifier.value
    } else {
        PhoneUtils.formatPhoneNumberWithSeparator(identifier.value)
    }
    // Only phone numbers show the formatted text. The email branch appends the raw value, and for
    // email isResend does not change the description.
    val message = if (identifier is PhoneNumber) {
        if (isResend) {
            stringResource(R.string.alert_resend_code_sms_description) + "\n\n" + inputDisplayContent
        } else {
            stringResource(R.string.alert_send_code_sms_description) + "\n\n" + inputDisplayContent
        }
    } else {
        stringResource(R.string.alert_send_code_email_description) + "\n\n" + identifier.value
    }
    val confirmText = if (isResend) {
        stringResource(R.string.general_action_resend)
    } else {
        stringResource(R.string.general_ok)
    }
    val cancelText = stringResource(R.string.general_action_cancel)

    // The safe calls turn null onConfirm or onCancel into no-ops, so either button can be given no
    // action of its own.
    CommonDialog(
        title = title,
        message = message,
        confirmText = confirmText,
        dismissText =cancelText,
        onConfirm = { onConfirm?.invoke() },
        onDismiss = { onCancel?.invoke() },
        destructive = false,
        onDismissRequest = onDismiss
    )
}

@Preview(showBackground = true)
@Composable
private fun SendVerificationCodeDialogPreview() {
    BellenorTheme {
        // The trailing lambda binds to onDismiss, the last parameter, so onConfirm and onCancel
        // keep their empty defaults.
        CommonSendVerificationCodeDialog(
            identifier = PhoneNumber("+15555550123"),
            isResend = true,
        ) {

        }
    }
}
