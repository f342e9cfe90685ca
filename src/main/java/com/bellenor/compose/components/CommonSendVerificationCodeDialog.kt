/*
 * Builds the confirmation dialog shown before a verification code is sent or resent to a user
 * identifier. It picks the title, message and button labels from string resources and passes them
 * to CommonDialog. A PhoneNumber gets SMS wording and its value formatted by PhoneUtils, while any
 * other identifier gets email wording and its raw value.
 */
package com.bellenor.compose.components

import com.bellenor.compose.components.dialog.CommonDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils

@Composable
fun CommonSendVerificationCodeDialog(
    identifier: UserIdentifier,
    isResend: Boolean,
    onConfirm: (() -> Unit)? = {},
    onCancel: (() -> Unit)? = {},
    onDismiss: () -> Unit,
) {
    // On resend, phone and email share one title; only a first send chooses between the SMS and
    // email titles.
    val title = if (isResend) {
        stringResource(R.string.alert_confirm_resend_code_title)
    } else {
        when (identifier) {
            is PhoneNumber -> {
                stringResource(R.string.alert_send_code_sms_title)
            }

            else -> {
                stringResource(R.string.alert_send_code_email_title)
            }
        }
    }
    // Each message puts the description, then a blank line, then the identifier, so the address or
    // number stands apart from the text.
    val message = when (identifier) {
        is PhoneNumber -> {
            val prefix = if (isResend) {
                stringResource(R.string.alert_resend_code_sms_description)
            } else {
                stringResource(R.string.alert_send_code_sms_description)
            }
            "$prefix\n\n" + PhoneUtils.formatPhoneNumberWithSeparator(identifier.value)
        }

        else -> {
            // The email description has no resend variant, so isResend does not change this
            // branch.
            stringResource(R.string.alert_send_code_email_description) + "\n\n" + identifier.value
        }
    }
    val confirmText = if (isResend) {
        stringResource(R.string.general_action_resend)
    } else {
        stringResource(R.string.general_ok)
    }
    val cancelText = stringResource(R.string.general_action_cancel)
    // onCancel is wired to the dismiss button and onDismiss to onDismissRequest, so a cancel tap
    // and other dismiss requests reach separate callbacks.
    CommonDialog(
        title = title,
        message = message,
        confirmText = confirmText,
        dismissText = cancelText,
        onConfirm = onConfirm,
        onDismiss = onCancel,
        destructive = false,
        onDismissRequest = onDismiss
    )
}

@Composable
@Preview(showBackground = true)
private fun SendVerificationCodeDialogPreview() {
    BellenorTheme {
        // The preview uses the default no-op lambdas for onConfirm and onCancel.
        CommonSendVerificationCodeDialog(
            identifier = PhoneNumber("+47 12 34 56 78"),
            isResend = false,
            onDismiss = {}
        )
    }
}
