/*
 * Shows the verification-code step of a password reset by handing a title, an action label, a
 * header and callbacks to BaseVerifyCodeScreen. A received token goes to onTokenReceived. A
 * TwoFactorAuthRequiredException goes to onTwoFactorRequired with its phone number and token. Any
 * other verify or send failure is kept in state and drawn as an alert, whose variant depends on
 * whether the identifier is a PhoneNumber. Confirming an alert calls onFinished, and declining
 * clears it.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.verifycode.SendVerifyCodeAlert
import com.bellenor.compose.components.verifycode.ValidateCodeAlert
import com.bellenor.compose.components.verifycode.VerificationType
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.exception.TwoFactorAuthRequiredException
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.ResetPasswordViewModel

@Composable
fun VerifyToResetPwdScreen(
    model: ResetPasswordViewModel = viewModel<ResetPasswordViewModel>(),
    identifier: UserIdentifier,
    initialCode: String?,
    onTwoFactorRequired: (identifier: UserIdentifier, phoneNumber: String, token: String) -> Unit,
    onTokenReceived: (token: ExpiableToken) -> Unit,
    onFinished: () -> Unit,
) {
    // rememberUpdatedState lets the lambdas built below always call the latest
    // onTwoFactorRequired, even if the caller passes a new one on recomposition. The explicit type
    // argument keeps the named-parameter function type.
    @Suppress("RemoveExplicitTypeArguments")
    val twoFactorCallback by rememberUpdatedState<(identifier: UserIdentifier, phoneNumber: String, token: String) -> Unit>(
        onTwoFactorRequired
    )
    // Same for onTokenReceived, so a token always reaches the current callback.
    val tokenCallback by rememberUpdatedState(onTokenReceived)
    // A non-null value shows SendVerifyCodeAlert. Setting it back to null hides the alert on the
    // next recomposition.
    var sendAlert: BellenorError? by remember { mutableStateOf(null) }
    // A non-null value shows ValidateCodeAlert after a failed verification that was not a
    // two-factor challenge.
    var verifyAlert: BellenorError? by remember { mutableStateOf(null) }

    val title = stringResource(R.string.title_forget_password)
    val nextAction = stringResource(R.string.general_next)

    BaseVerifyCodeScreen(
        model,
        identifier,
        initialCode,
        null,
        title,
        nextAction,
        { GeneralVerifyCodeHeader(identifier) },
        false,
        {},
        { token ->
            tokenCallback(token)
        },
        { e ->
            // A two-factor challenge is forwarded; any other failure is shown as an alert
            if (e is TwoFactorAuthRequiredException) {
                // The challenge's phone number and token travel with the original identifier, so
                // the next step can continue the same reset.
                twoFactorCallback(identifier, e.phoneNumber, e.token)
            } else {
                verifyAlert = e.asBellenorError()
            }
        },
        { e ->
            sendAlert = e.asBellenorError()
        },
        {
            // The two alerts are independent states, so both render if both errors are set.
            verifyAlert?.let {
                ValidateCodeAlert(
                    if (identifier is PhoneNumber) VerificationType.RESET_PASSWORD_PHONE
                    else VerificationType.RESET_PASSWORD_EMAIL,
                    it,
                    {},
                    { confirmed ->
                        if (confirmed) {
                            onFinished()
                        } else {
                            // Declining clears the error so the user stays on this screen and can
                            // retry.
                            verifyAlert = null
                        }
                    }
                )
            }

            sendAlert?.let {
                SendVerifyCodeAlert(
                    if (identifier is PhoneNumber) VerificationType.RESET_PASSWORD_PHONE
                    else VerificationType.RESET_PASSWORD_EMAIL,
                    it,
                    true
                ) { confirmed ->
                    if (confirmed) {
                        onFinished()
                    } else {
                        // Declining clears only the send error and leaves any verify alert
                        // untouched.
                        sendAlert = null
                    }
                }
            }
        },
        onFinished
    )
}

@Composable
@Preview(showBackground = true)
private fun PreviewVerifyPhoneNumberScreen(
) {
    BellenorTheme {
        // The sample PhoneNumber makes any alert pick the phone variant. The trailing lambda is
        // onFinished.
        VerifyToResetPwdScreen(
            viewModel(),
            PhoneNumber("+12025510129"),
            initialCode = null,
            onTwoFactorRequired = { _, _, _ -> },
            onTokenReceived = { },
        ) {
        }
    }
}
