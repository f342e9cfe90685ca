/*
 * Builds the password-reset two-factor verification screen on top of BaseVerifyCodeScreen, using a
 * TfaViewModel made for the reset type. Failures from code validation and from code sending become
 * BellenorError values, held in two remembered states. While either state is non-null,
 * renderVerifyAlerts draws its alert inside the businessJoinSection slot. Confirming an alert
 * closes the screen through onClose; otherwise the error is cleared and the alert goes away. A
 * successful join passes its value to the latest onResult.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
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

/**
 * The two states are checked separately, so both alerts can show at the same time. A false result
 * clears only that alert's own state, which triggers recomposition and removes just that alert.
 */
@Composable
private fun renderVerifyAlerts(
    validateError: MutableState<BellenorError?>,
    onClose: () -> Unit,
    sendError: MutableState<BellenorError?>,
) {
    validateError.value?.also { error ->
        ValidateCodeAlert(
            type = VerificationType.TFA_RESET_PASSWORD,
            error = error,
            onConfirm = ::emptyCallback,
            onResult = { ok ->
                if (ok) onClose() else validateError.value = null
            },
        )
    }
    sendError.value?.also { error ->
        SendVerifyCodeAlert(
            type = VerificationType.TFA_RESET_PASSWORD,
            error = error,
            isFromVerifyScreen = true,
            onDismiss = { ok ->
                if (ok) onClose() else sendError.value = null
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewVerifyPhoneNumberScreen() {
    BellenorTheme {
    }
}

@Composable
private fun renderHeader(title: String) {
    TfaVerifyCodeHeader(title, false)
}

private fun emptyAction() {
    // do nothing
}

private fun emptyCallback() {
    // do nothing
}

/**
 * Calls the given function with the value, so onJoin hands its argument to the current onResult.
 */
private fun forwardInput(state: (Any?) -> Unit, value: Any?) = state(value)

/**
 * Any Throwable becomes a BellenorError; storing it makes renderVerifyAlerts show the validation
 * alert.
 */
private fun onValidateError(state: MutableState<BellenorError?>, e: Throwable) {
    state.value = e.asBellenorError()
}

/**
 * Same conversion as onValidateError, but storing into sendError makes the send-code alert appear.
 */
private fun onSendError(state: MutableState<BellenorError?>, e: Throwable) {
    state.value = e.asBellenorError()
}

@Composable
fun VerifyTfaToResetPwdScreen(
    model: TfaViewModel =
        viewModel(factory = TfaViewModel.Factory(TwoFactorAuthType.RESET)),
    identifier: UserIdentifier,
    userHint: String?,
    title: String,
    onResult: (Any?) -> Unit,
    onClose: () -> Unit,
) {
    // Keeps the newest onResult, so the onJoin lambda still calls the callback from the latest
    // recomposition.
    val currentResult = rememberUpdatedState(onResult)
    LaunchedEffect(Unit) {
    }
    // Each error survives recomposition; null means no alert is shown.
    val validateError = remember { mutableStateOf<BellenorError?>(null) }
    val sendError = remember { mutableStateOf<BellenorError?>(null) }
    val actionBtnText = stringResource(id = R.string.general_next)
    BaseVerifyCodeScreen(
        model = model,
        identifier = identifier,
        phoneNumber = userHint,
        email = title,
        topBarTitle = "",
        buttonText = actionBtnText,
        termsLinkSection = { renderHeader(title) },
        showChangePhoneNumber = false,
        onSuccess = ::emptyAction,
        onJoin = { forwardInput(currentResult.value, it) },
        onJoinError = { onValidateError(validateError, it) },
        onCodeSendError = { onSendError(sendError, it) },
        businessJoinSection = { renderVerifyAlerts(validateError, onClose, sendError) },
        onBack = onClose,
    )
}
