/*
 * Shows the two-factor verification code screen used during registration, handing layout and code
 * entry to BaseVerifyCodeScreen. A successful join passes its value to onInput. Join and send
 * failures are turned into BellenorError and kept in two local states, and each non-null state
 * makes its alert appear inside businessJoinSection. Closing an alert either ends the flow through
 * onSuccess or clears the error so the alert goes away.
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
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.model.TwoFactorAuthType
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.TfaViewModel

/**
 * Pantalla para introducir el código de verificación de la autenticación en dos pasos durante el registro.
 */
@Composable
fun VerifyTfaToRegisterScreen(
    model: TfaViewModel = viewModel(factory = TfaViewModel.Factory(TwoFactorAuthType.REGISTER)),
    identifier: UserIdentifier,
    header: String?,
    subtitle: String,
    entrance: OnBoardingEntrance,
    onInput: (Any?) -> Unit,
    onSuccess: () -> Unit
) {
    // Keyed on Unit, so the analytics event fires once when the screen enters composition, not on
    // every recomposition; the flag reports whether the identifier is a phone number.
    LaunchedEffect(Unit) {
        BellenorAnalytics.getInstance().showEnterVerificationCode(entrance, identifier is PhoneNumber)
    }

    // Keeps the latest onInput, so the onJoin lambda below calls the current callback even after
    // the parent recomposes with a new one.
    val currentOnInput by rememberUpdatedState(onInput)
    // Both errors survive recomposition; a non-null value shows its alert, and setting it back to
    // null hides it.
    var validateError: BellenorError? by remember { mutableStateOf(null) }
    var sendError: BellenorError? by remember { mutableStateOf(null) }

    // The base screen's onSuccess does nothing here; the alert results and onBack drive completion
    // instead.
    BaseVerifyCodeScreen(
        model = model,
        identifier = identifier,
        phoneNumber = header,
        email = subtitle,
        topBarTitle = "",
        buttonText = stringResource(id = R.string.general_action_confirm),
        termsLinkSection = { TfaVerifyCodeHeader(subtitle, false) },
        showChangePhoneNumber = false,
        onSuccess = ::doNothing,
        onJoin = { currentOnInput(it) },
        onJoinError = { validateError = it.asBellenorError() },
        onCodeSendError = { sendError = it.asBellenorError() },
        businessJoinSection = {
            val currentValidateError = validateError
            if (currentValidateError != null) {
                // A true result ends the flow; false clears validateError so the user can retry.
                ValidateCodeAlert(
                    error = currentValidateError,
                    type = VerificationType.TFA_REGISTER,
                    onConfirm = ::noOpAction,
                    onResult = { if (it) { onSuccess() } else { validateError = null } }
                )
            }
            val currentSendError = sendError
            if (currentSendError != null) {
                // A true dismissal ends the flow; false clears sendError.
                SendVerifyCodeAlert(
                    error = currentSendError,
                    type = VerificationType.TFA_REGISTER,
                    isFromVerifyScreen = true,
                    onDismiss = { if (it) { onSuccess() } else { sendError = null } }
                )
            }
        },
        onBack = onSuccess
    )
}

/**
 * Empty functions passed by reference where a callback is required.
 */
private fun doNothing() {}
private fun noOpAction() {}

////////////////////////////////////////////Previews/////////////////////////////////////////////

@Preview(showBackground = true)
@Composable
private fun PreviewVerifyPhoneNumberScreen() {
    // The preview renders only the theme wrapper, with empty content.
    BellenorTheme {
    }
}
