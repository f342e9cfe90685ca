/*
 * Shows the code-entry step of registration for a phone or email identifier and hands the entry,
 * verification and resend work to BaseVerifyCodeScreen. Registration results pass straight to the
 * caller, and a two-factor exception becomes a navigation callback. Any other failure is converted
 * with asBellenorError and stored in one of two nullable states. While a state is non-null, the
 * overlay slot draws its alert. The alert either leads back with onBack or clears its state to
 * close itself.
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
import com.bellenor.sdk.domain.exception.TwoFactorAuthRequiredException
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.RegistrationResult
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.OnboardingViewModel

/**
 * Only the theme wrapper is rendered here, with empty content, so the preview shows no part of the
 * screen.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewVerifyPhoneNumberScreen() {
    BellenorTheme {
    }
}

@Composable
fun VerifyToRegisterScreen(
    model: OnboardingViewModel = viewModel(),
    identifier: UserIdentifier,
    initialCode: String?,
    entrance: OnBoardingEntrance,
    onVerified: () -> Unit,
    onTwoFactorRequired: (UserIdentifier, String, String) -> Unit,
    onRegistrationResult: (RegistrationResult?) -> Unit,
    onBack: () -> Unit,
) {

    // The Unit key makes the analytics event fire once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        BellenorAnalytics.getInstance()
            .showEnterVerificationCode(entrance, identifier is PhoneNumber)
    }

    // These wrappers let the remembered lambdas below reach the newest caller callbacks without
    // being rebuilt when the callers pass new lambdas.
    val currentOnTwoFactorRequired = rememberUpdatedState(onTwoFactorRequired)
    val currentOnRegistrationResult = rememberUpdatedState(onRegistrationResult)

    // Null means no alert is shown, and setting an error both records it and makes its dialog
    // appear.
    var sendCodeAlertError by remember { mutableStateOf<BellenorError?>(null) }
    var validateCodeAlertError by remember { mutableStateOf<BellenorError?>(null) }


    val nextStr = stringResource(id = R.string.general_next)
    // Only a PhoneNumber identifier passes true here, so every other identifier type gets false.
    val isForRegister = identifier is PhoneNumber

    val onRegistrationResult = remember(currentOnRegistrationResult) {
        { result: RegistrationResult? ->
            currentOnRegistrationResult.value(result)
        }
    }
    // The key list includes identifier, so a new identifier rebuilds the lambda and the two-factor
    // callback never receives a stale one.
    val onRegisterError = remember(
        currentOnTwoFactorRequired, identifier
    ) {
        { e: Throwable ->
            if (e is TwoFactorAuthRequiredException) {
                // A two-factor exception is routed to navigation with the identifier, the
                // exception's phone number and its token, and no alert is shown.
                currentOnTwoFactorRequired.value(
                    identifier,
                    e.phoneNumber,
                    e.token
                )
            } else {
                // Every other registration failure opens the validation alert.
                validateCodeAlertError = e.asBellenorError()
            }
        }
    }

    val onFetchCodeError = remember {
        { e: Throwable ->
            sendCodeAlertError = e.asBellenorError()
            Unit
        }
    }


    // The arguments are positional, so their order must match the BaseVerifyCodeScreen parameter
    // list exactly.
    BaseVerifyCodeScreen(
        model,
        identifier,
        initialCode,
        null,
        "",
        nextStr,
        {
            GeneralVerifyCodeHeader(identifier)
        },
        isForRegister,
        onVerified,
        onRegistrationResult,
        onRegisterError,
        onFetchCodeError,
        {

            // A successful result leaves the screen through onBack, and any other result clears
            // the error so the alert closes.
            validateCodeAlertError?.let { error ->
                ValidateCodeAlert(
                    error = error,
                    type = if (identifier is PhoneNumber) {
                        VerificationType.VERIFY_PHONE_FOR_REGISTER
                    } else {
                        VerificationType.VERIFY_EMAIL
                    },
                    onConfirm = {},
                    onResult = { success ->
                        if (success) {
                            onBack()
                        } else {
                            validateCodeAlertError = null
                        }
                    }
                )
            }

            // In the send-code alert the second action completes the flow through onVerified,
            // while dismissal follows the same success or clear rule as the validation alert.
            sendCodeAlertError?.let { error ->
                SendVerifyCodeAlert(
                    type = if (identifier is PhoneNumber) {
                        VerificationType.VERIFY_PHONE_FOR_REGISTER
                    } else {
                        VerificationType.VERIFY_EMAIL
                    },
                    error = error,
                    isFromVerifyScreen = true,
                    onSecondAction = onVerified,
                    onDismiss = { success ->
                        if (success) {
                            onBack()
                        } else {
                            sendCodeAlertError = null
                        }
                    }
                )
            }
        }, onBack,
    )


}
