/*
 * Composable screen for binding a phone number, built on the shared verify-code screen, with
 * analytics logged on entry and after a successful join. Send and validate failures are stored in
 * two nullable state values, and each non-null value draws its alert inside the business section.
 * A verified join calls the caller's onVerified, while back navigation and a positive alert result
 * both call onSuccess.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.verifycode.SendVerifyCodeAlert
import com.bellenor.compose.components.verifycode.ValidateCodeAlert
import com.bellenor.compose.components.verifycode.VerificationType
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.VerifyPhoneViewModel

@Preview(showBackground = true)
@Composable
private fun PreviewVerifyPhoneNumberScreen() {
    // Only the theme wrapper is rendered, with no content inside it.
    BellenorTheme {
    }
}

@Composable
fun VerifyPhoneNumberScreen(
    model: VerifyPhoneViewModel = viewModel(),
    identifier: UserIdentifier,
    authToken: String?,
    enterFromGroup: Boolean = false,
    onVerified: () -> Unit,
    onSuccess: () -> Unit
) {
    // Because the key is Unit, the entry event is logged once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        BellenorAnalytics.getInstance().enterVerifyPhoneNumber(enterFromGroup)
    }

    // Lets onJoin call the newest onVerified even if the caller passes a new lambda after
    // BaseVerifyCodeScreen has captured the old one.
    val currentOnVerified by rememberUpdatedState(onVerified)

    // Null means no dialog. An error callback sets the value, which shows the alert, and clearing
    // it hides the alert again.
    var sendCodeError by remember { mutableStateOf<BellenorError?>(null) }
    var validateCodeError by remember { mutableStateOf<BellenorError?>(null) }

    val confirmText = stringResource(id = R.string.general_action_confirm)

    // The base screen's own success callback is left empty, so the completed flow reports through
    // onJoin instead.
    BaseVerifyCodeScreen(
        model,
        identifier,
        authToken,
        null,
        "",
        buttonText = confirmText,
        termsLinkSection = { GeneralVerifyCodeHeader(identifier) },
        showChangePhoneNumber = true,
        onSuccess = {},
        onJoin = {
            BellenorAnalytics.getInstance().phoneNumberVerified(enterFromGroup)
            currentOnVerified()
        },
        onJoinError = { validateCodeError = it.asBellenorError() },
        onCodeSendError = { sendCodeError = it.asBellenorError() },
        businessJoinSection = {
            // Error dialogs: a positive result runs onSuccess, otherwise the error is cleared
            validateCodeError?.let {
                ValidateCodeAlert(
                    VerificationType.BIND_PHONE,
                    it,
                    {},
                    { success ->
                        if (success) {
                            onSuccess()
                        } else {
                            validateCodeError = null
                        }
                    }
                )
            }
            sendCodeError?.let {
                // The trailing lambda receives the dialog's boolean result.
                SendVerifyCodeAlert(
                    VerificationType.BIND_PHONE,
                    it,
                    true
                ) { success ->
                    if (success) {
                        onSuccess()
                    } else {
                        sendCodeError = null
                    }
                }
            }
        },
        onBack = onSuccess
    )
}
