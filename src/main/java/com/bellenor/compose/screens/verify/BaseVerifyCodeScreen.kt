/*
 * Builds a Compose screen where the user types a numeric verification code and submits it through
 * a BaseValidateCodeViewModel, with a footer that manages resending the code. Entered text, the
 * footer's page state, the remaining resend count and the phone number live in remembered state
 * that the local helper functions read and change. Submitting calls the model's verifyCode and
 * routes the result to onJoin or onJoinError. Resending first opens a confirmation dialog, and
 * only its confirm action calls the model's sendCode.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.verifycode.CommonSendVerificationCodeDialog
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.validate.BaseValidateCodeViewModel

/**
 * T is the result type of the model's verifyCode, and a successful result is handed to onJoin.
 */
@Composable
fun <T> BaseVerifyCodeScreen(
    model: BaseValidateCodeViewModel<T>,
    identifier: UserIdentifier,
    phoneNumber: String?,
    email: String? = null,
    topBarTitle: String = "",
    buttonText: String = stringResource(R.string.general_next),
    termsLinkSection: @Composable () -> Unit = {},
    showChangePhoneNumber: Boolean = false,
    onSuccess: () -> Unit = {},
    onJoin: (T) -> Unit = {},
    onJoinError: (Throwable) -> Unit = {},
    onCodeSendError: (Throwable) -> Unit = {},
    businessJoinSection: @Composable () -> Unit = {},
    onBack: () -> Unit,
) {
    val pageState = remember { mutableStateOf(VerifyCodePageState.COUNTDOWN) }
    val verifyCode = remember { mutableStateOf("") }
    // Counts the remaining resends. Starting at 2, the first tick drops it to 1 and shows RESEND.
    // The second tick drops it to 0 and switches to another way.
    val countdown = remember { mutableIntStateOf(2) }
    // rememberUpdatedState makes these wrappers invoke whichever lambdas the caller passed in the
    // most recent composition, not the ones captured on first composition.
    val onSuccessLatest by rememberUpdatedState(onJoin)
    val onJoinErrorLatest by rememberUpdatedState(onJoinError)
    val onCodeSendErrorLatest by rememberUpdatedState(onCodeSendError)
    val showSendCodeConfirmationDialog = remember { mutableStateOf(false) }
    // Seeded once from the phoneNumber argument and changed later only by a successful resend, so
    // a new phoneNumber argument on recomposition is not picked up.
    val phoneNumberState = remember { mutableStateOf(phoneNumber) }

    fun verifyCode(callback: StartStopCallback) {
        model
            .verifyCode(
                identifier,
                verifyCode.value,
                phoneNumberState.value,
                callback,
            ).onSuccess { onSuccessLatest.invoke(it) }
            .onFailure {
                // Clearing the entry also disables the submit button, because it is enabled only
                // for non-empty text.
                verifyCode.value = ""
                onJoinErrorLatest.invoke(it)
            }
    }

    fun onResendCodeClicked() {
        BellenorAnalytics.instance.pressedResendCode()
        // This only opens the dialog. The actual send happens in resendVerificationCode when the
        // dialog is confirmed.
        showSendCodeConfirmationDialog.value = true
    }

    fun resendVerificationCode(callback: StartStopCallback) {
        BellenorAnalytics.instance.pressedResendCodeConfirmation()
        model.sendCode(identifier, phoneNumberState.value, callback)
            .onSuccess {
                // The value returned by sendCode replaces the stored number, and a null result is
                // stored as an empty string before the next verify or resend.
                phoneNumberState.value = it ?: ""
                ToastHelper.toastCheckmark()
                // Returning to COUNTDOWN restarts the footer's countdown, but the resend counter
                // is not reset, so remaining resends carry over.
                pageState.value = VerifyCodePageState.COUNTDOWN
            }.onFailure {
                onCodeSendErrorLatest.invoke(it)
            }
    }

    // The callback supplied by ProgressScaffold is the StartStopCallback forwarded to both
    // verifyCode and sendCode.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = topBarTitle,
                navigationIcon = onBack,
            )
        },
    ) { callback ->
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(Dimensions.c16),
        ) {
            termsLinkSection()
            BellenorTextField(
                value = verifyCode.value,
                onValueChange = { verifyCode.value = it },
                modifier = Modifier.fillMaxWidth().testTag("com.bellenor.bellenor:id/code_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                ),
                label = {},
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            PrimaryButton(
                text = buttonText,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Dimensions.c32)
                        .testTag("com.bellenor.bellenor:id/button_validate"),
                onClick = {
                    verifyCode(callback)
                },
                enabled = verifyCode.value.isNotEmpty(),
            )
            // Arguments are positional: page state, the resend click handler, onSuccess, and the
            // handler called on each countdown tick.
            VerifyCodeFooter(
                pageState.value,
                { onResendCodeClicked() },
                onSuccess,
                {
                    // Each tick uses up one resend; once none are left, offer another way
                    --countdown.intValue
                    pageState.value =
                        when {
                            // The order of the when branches matters, because any remaining resend
                            // wins over the fallback choices.
                            countdown.intValue > 0 -> VerifyCodePageState.RESEND
                            // With no resends left, showChangePhoneNumber decides between
                            // USE_EMAIL_INSTEAD and CONTACT_SUPPORT.
                            showChangePhoneNumber -> VerifyCodePageState.USE_EMAIL_INSTEAD
                            else -> VerifyCodePageState.CONTACT_SUPPORT
                        }
                },
            )
        }
        // Placed after the scrolling Column inside the scaffold content, so it is not part of the
        // scrolled area.
        businessJoinSection()
        if (showSendCodeConfirmationDialog.value) {
            CommonSendVerificationCodeDialog(
                identifier =
                    when {
                        // When email is non-empty, the dialog gets the email string wrapped in
                        // PhoneNumber instead of the screen's identifier.
                        email.isNullOrEmpty() -> identifier
                        else -> PhoneNumber(email)
                    },
                isResend = true,
                onConfirm = {
                    resendVerificationCode(callback)
                },
                onDismiss = {
                    showSendCodeConfirmationDialog.value = false
                },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewVerifyCodeScreen() {
    BellenorTheme {
    }
}
