/*
 * Shows the account security settings: a change-password row, then one of two sections picked by
 * whether the signed-in profile has a two-factor phone number. With a number, it shows the SMS
 * verification method and a destructive disable button; without one, it shows a section title and
 * an enable button. EditSecurityScreen reads the number from SessionManager's profile flow and
 * wraps onTokenReceived in rememberUpdatedState. It then passes these and the view model into
 * ProgressScaffold's content, which supplies a StartStopCallback. Tapping disable calls
 * model.disable2fa with that callback: success hands the phone number and returned Token to the
 * newest callback, and failure shows an error toast.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.TwoFactorAuthType
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.TfaViewModel

/**
 * The default view model comes from a factory given TwoFactorAuthType.DISABLE, and every callback
 * defaults to a no-op, so the screen can be composed without navigation wiring.
 */
@Composable
fun EditSecurityScreen(
    model: TfaViewModel = viewModel(
        factory = TfaViewModel.Factory(TwoFactorAuthType.DISABLE)
    ),
    onChangePassword: () -> Unit = { },
    onEnable2fa: () -> Unit = { },
    onTokenReceived: (phoneNumber: String, token: Token) -> Unit = { _, _ -> },
    onBack: () -> Unit = { }
) {
    // Because this value is collected as Compose state, a new profile emission recomposes the
    // screen and can move it between the enable and disable sections.
    val phoneNumber = getTwoFactorPhoneNumber()
    // The remembered disable click lambda is keyed on this State holder, which keeps the same
    // identity across recompositions. The lambda is therefore not rebuilt when the caller passes a
    // new onTokenReceived, yet it still reads the newest one when it runs.
    val latestToken = rememberUpdatedState(onTokenReceived)
    // The content lambda runs with a BoxScope receiver, and that receiver is forwarded as
    // contentPadding together with the scaffold's StartStopCallback.
    ProgressScaffold(
        topBar = { editSecurityTopBar(onBack) },
        content = { controlStartStop ->
            editSecurityContent(
                onChangePassword = onChangePassword,
                phoneNumber = phoneNumber,
                model = model,
                latestToken = latestToken,
                onEnable2fa = onEnable2fa,
                contentPadding = this,
                controlStartStop = controlStartStop
            )
        }
    )
}

/**
 * collectAsState is called with no initial value, which is only available on a StateFlow, so the
 * current profile is read right away on first composition.
 */
@Composable
private fun getTwoFactorPhoneNumber() =
    SessionManager.myProfileFlow.collectAsState().value.twoFactorPhoneNumber

@Composable
private fun editSecurityTopBar(onBack: () -> Unit) {
    BellenorTopBar(
        title = stringResource(R.string.setting_security),
        navigationIcon = onBack
    )
}

@Composable
private fun editSecurityContent(
    onChangePassword: () -> Unit,
    phoneNumber: String?,
    model: TfaViewModel,
    latestToken: State<(String, Token) -> Unit>,
    onEnable2fa: () -> Unit,
    contentPadding: BoxScope,
    controlStartStop: StartStopCallback
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreferenceView(
            modifier = Modifier
                .padding(vertical = Dimensions.c4)
                .testTag("com.bellenor.bellenor:id/change_password"),
            title = stringResource(R.string.settings_change_password),
            onClick = onChangePassword
        )
        HorizontalDivider(
            thickness = Dimensions.divider
        )

        // A null number and an empty string are treated the same way. For example,
        // twoFactorPhoneNumber = "" shows the enable button rather than the disable section.
        if (!phoneNumber.isNullOrEmpty()) {
            PreferenceView(
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/tfa_verification_method"),
                title = stringResource(R.string.tfa_verification_method),
                subtitle = stringResource(R.string.tfa_verification_method_sms) +
                    "(" +
                    PhoneUtils.formatPhoneNumberWithSeparator(phoneNumber) +
                    ")"
            )
            val disableActionText = stringResource(R.string.tfa_action_disable)
            SecondaryButton(
                text = disableActionText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/tfa_button_disable"),
                destructive = true,
                onClick = remember(model, controlStartStop, latestToken, phoneNumber) {
                    {
                        // The scaffold's StartStopCallback is passed into disable2fa, and its
                        // result is then chained: a success value goes to the token callback, and
                        // a failure throwable is shown as a toast.
                        model.disable2fa(controlStartStop)
                            .onSuccess { latestToken.invokeTokenCallback(phoneNumber, it) }
                            .onFailure { it.showErrorToast() }
                    }
                }
            )
        } else {
            Text(
                text = stringResource(R.string.tfa_settings_section_title),
                style = MaterialTheme.typography.titleSmall.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(Dimensions.c16)
            )
            val enableActionText = stringResource(R.string.tfa_action_enable)
            PrimaryButton(
                text = enableActionText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/tfa_button_enable"),
                onClick = onEnable2fa
            )
        }

        Text(
            text = stringResource(R.string.tfa_settings_note),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(Dimensions.c16),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * The callback is read from the State only at call time, so whichever onTokenReceived was last
 * composed gets the phone number and token.
 */
private fun State<(String, Token) -> Unit>.invokeTokenCallback(phoneNumber: String, token: Token) {
    this.value(phoneNumber, token)
}

/**
 * Errors from disabling two-factor are shown as a toast through ToastHelper instead of being
 * rethrown to the caller.
 */
private fun Throwable.showErrorToast() {
    ToastHelper.toastError(this)
}

@Preview(showBackground = true)
@Composable
private fun PreviewEditSecurityScreen() {
    BellenorTheme {}
}
