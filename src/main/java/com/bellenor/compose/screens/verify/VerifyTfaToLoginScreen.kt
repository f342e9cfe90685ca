/*
 * Shows the login two-factor code screen by handing the view model, identifier and texts to
 * BaseVerifyCodeScreen and adding error alerts on top. Two remembered error states link the
 * callbacks to the alerts: the failure lambdas store a BellenorError, the content lambda shows an
 * alert for each stored error, and the alert's answer either calls onVerified or clears the error.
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
import com.bellenor.compose.components.verifycode.SendVerifyCodeAlert
import com.bellenor.compose.components.verifycode.ValidateCodeAlert
import com.bellenor.compose.components.verifycode.VerificationType
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.TwoFactorAuthType
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.TfaViewModel

@Composable
fun VerifyTfaToLoginScreen(
    model: TfaViewModel = viewModel(factory = TfaViewModel.Factory(TwoFactorAuthType.LOGIN)),
    identifier: UserIdentifier,
    subtitle: String?,
    tfaTitle: String,
    onSuccess: (Any) -> Unit,
    onIdentifierSelected: (UserIdentifier) -> Unit,
    onVerified: () -> Unit
) {
    LaunchedEffect(Unit) {
    }

    // Wrapped so the lambdas given to BaseVerifyCodeScreen always call the latest onSuccess, even
    // after recomposition passes a new one.
    val currentOnSuccess by rememberUpdatedState(onSuccess)

    // A non-null value keeps its alert on screen; setting it to null hides it.
    var sendError by remember { mutableStateOf<BellenorError?>(null) }
    var validateError by remember { mutableStateOf<BellenorError?>(null) }

    val currentOnIdentifierSelected by rememberUpdatedState(onIdentifierSelected)

    // The same login text is passed twice.
    val loginText = stringResource(R.string.general_action_login)

    BaseVerifyCodeScreen(
        model, identifier, subtitle, tfaTitle, loginText, loginText, {
            TfaVerifyCodeHeader(tfaTitle, true)
        }, false, {
        }, { n ->
            n?.let { currentOnSuccess(it) }
        }, {
            validateError = it.asBellenorError()
        }, {
            sendError = it.asBellenorError()
        }, {
            // Copied into a local val so the null check can smart-cast the delegated state.
            val validateBellenorError = validateError

            if (validateBellenorError != null) {
                ValidateCodeAlert(VerificationType.TFA_LOGIN, validateBellenorError, {
                    currentOnIdentifierSelected(identifier)
                }) {
                    // true goes on to onVerified; false clears this error so the alert closes.
                    if (it) {
                        onVerified()
                    } else {
                        validateError = null
                    }
                }
            }

            val sendBellenorError = sendError

            // Checked separately from validateError, so both alerts can show at once.
            if (sendBellenorError != null) {
                SendVerifyCodeAlert(VerificationType.TFA_LOGIN, sendBellenorError, true) {
                    if (it) {
                        onVerified()
                    } else {
                        sendError = null
                    }
                }
            }
        }, onVerified)
}

@Preview(showBackground = true)
@Composable
private fun PreviewVerifyPhoneNumberScreen() {
    BellenorTheme {
    }
}
