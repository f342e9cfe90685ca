/*
 * Runs a verification-code flow that turns two-factor authentication on or off, handing code
 * sending and checking to BaseVerifyCodeScreen with the given TfaViewModel. A join result goes to
 * onResult. Send and verify failures are kept in local state and shown as alerts in the business
 * join slot. Each alert either ends the flow through onComplete or clears its error so the user
 * can try again.
 */
package com.bellenor.compose.screens.verify

import com.bellenor.sdk.domain.model.auth.PhoneNumber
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
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.TfaViewModel

/**
 * The preview passes enable = true, so it shows the enabling title and alert types.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewVerifyPhoneNumberScreen() {
    BellenorTheme {
        VerifyToEnableDisableTfaScreen(viewModel<TfaViewModel>(), PhoneNumber("+1234567890"), true, null, "+1234567891", onResult = {}) {}
    }
}

@Composable
fun VerifyToEnableDisableTfaScreen(
    model: TfaViewModel = viewModel(),
    identifier: UserIdentifier,
    enable: Boolean,
    contact: String?,
    headerText: String,
    onResult: (Any?) -> Unit,
    onComplete: () -> Unit,
) {
    // rememberUpdatedState keeps the onJoin lambda calling the latest onResult, even if the caller
    // passes a new lambda on recomposition.
    val currentOnResult by rememberUpdatedState(onResult)
    // Errors live in remembered state, so setting one recomposes the screen and shows the matching
    // alert; null means no alert.
    var sendError by remember { mutableStateOf<BellenorError?>(null) }
    var verifyError by remember { mutableStateOf<BellenorError?>(null) }
    // The enable flag picks both this title and the VerificationType given to each alert.
    val alertTitle = if (enable) {
        stringResource(R.string.tfa_enable_navigation_title)
    } else {
        stringResource(R.string.tfa_action_disable)
    }

    // Only the phone contact is passed; email is null and changing the number is hidden.
    BaseVerifyCodeScreen(
        model = model,
        identifier = identifier,
        phoneNumber = contact,
        email = null,
        topBarTitle = alertTitle,
        buttonText = stringResource(R.string.general_next),
        termsLinkSection = {
            TfaVerifyCodeHeader(headerText, isForLogin = false)
        },
        showChangePhoneNumber = false,
        onSuccess = {},
        onJoin = {
            currentOnResult.invoke(it)
        },
        onJoinError = {
            verifyError = it.asBellenorError()
        },
        onCodeSendError = {
            sendError = it.asBellenorError()
        },
        businessJoinSection = {
            verifyError?.let {
                // When close is true the screen is left; when false, verifyError is cleared so the
                // alert goes away and the code can be entered again.
                ValidateCodeAlert(
                    if (enable) VerificationType.TFA_ENABLE else VerificationType.TFA_DISABLE,
                    it,
                    onConfirm = {},
                    onResult = { close ->
                        if (close) {
                            onComplete.invoke()
                        } else {
                            verifyError = null
                        }
                    }
                )
            }
            sendError?.let {
                // Both alerts can show at once if both errors are set, since each one is checked
                // on its own.
                SendVerifyCodeAlert(
                    if (enable) VerificationType.TFA_ENABLE else VerificationType.TFA_DISABLE,
                    it,
                    isFromVerifyScreen = true,
                    onDismiss = { close ->
                        if (close) {
                            onComplete.invoke()
                        } else {
                            sendError = null
                        }
                    }
                )
            }
        },
        onBack = onComplete
    )
}
