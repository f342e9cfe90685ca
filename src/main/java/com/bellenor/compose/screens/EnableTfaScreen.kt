/*
 * Builds the Compose screen where the user enters a phone number to turn on two-factor
 * authentication. EnableTfaScreen seeds the calling code and national number from the signed-in
 * user's stored number. It owns the input, validity and error states and hands them as
 * MutableState into EnableTfaContent, inside a ProgressScaffold whose StartStopCallback is passed
 * along. Tapping Next runs submitPhoneNumber, which checks the calling code first and then the
 * full number, updating the validity flags the fields read. It then calls the view model: success
 * forwards the identifier and token, the error key twoFactorAlreadyEnabled navigates back, and any
 * other failure sets errorState, which shows an alert.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.CallingCodeEditor
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.verifycode.SendVerifyCodeAlert
import com.bellenor.compose.components.verifycode.VerificationType
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.TwoFactorAuthType
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.TfaViewModel

/**
 * Entry point; by default the view model is created with the ENABLE two-factor type, and a calling
 * code chosen elsewhere arrives through selectedCallingCode.
 */
@Composable
fun EnableTfaScreen(
    model: TfaViewModel = viewModel(factory = TfaViewModel.Factory(TwoFactorAuthType.ENABLE)),
    selectedCallingCode: String? = null,
    onCallingCodeClick: () -> Unit = {},
    onPhoneNumberSent: (UserIdentifier, String) -> Unit = { _, _ -> },
    onBack: () -> Unit,
) {
    val inPreview = LocalInspectionMode.current
    // Read once per composition; a null stored number becomes an empty string before parsing.
    val currentPhoneNumber = remember { Me.phoneNumber.orEmpty() }
    // rememberSaveable keeps the typed number across configuration changes, so the parsed value is
    // only the initial seed.
    val nationalNumber = rememberSaveable {
        mutableStateOf(PhoneUtils.getNationalNumber(currentPhoneNumber))
    }
    // A calling code of 0 from the stored number falls back to the code for the device's region (a
    // fixed region in previews); for example, a parsed 47 yields "+47".
    val callingCode = rememberSaveable {
        mutableStateOf(
            "+${
                PhoneUtils.getCountryCallingCode(currentPhoneNumber).takeUnless { it == 0 }
                    ?: PhoneUtils.getCountryCodeForRegion(if (inPreview) "NO" else SystemUtil.defaultCountryIso2())
            }"
        )
    }
    // These flags use plain remember, so they reset to true after recreation; starting true means
    // no error shows before the first submit.
    val isCallingCodeButtonValid = remember { mutableStateOf(true) }
    val isNumberInputValid = remember { mutableStateOf(true) }
    // A non-null value here is what makes the alert appear below the form.
    val errorState = remember { mutableStateOf<BellenorError?>(null) }
    // Keeps the lambda handed to the content pointing at the newest callback without recomposing
    // the scaffold content for it.
    val latestOnPhoneNumberSent by rememberUpdatedState(onPhoneNumberSent)
    // Apply a calling code picked on another screen
    LaunchedEffect(selectedCallingCode) {
        // A null or empty selection leaves the current code untouched; the effect reruns only when
        // the key changes, so re-picking the same code does nothing.
        if (!selectedCallingCode.isNullOrEmpty()) {
            callingCode.value = "+$selectedCallingCode"
        }
    }
    // The scaffold supplies the callback that submitPhoneNumber passes to the view model.
    ProgressScaffold(
        topBar = { EnableTfaTopBar(onBack = onBack) },
    ) { callback ->
        EnableTfaContent(
            model = model,
            callback = callback,
            nationalNumber = nationalNumber,
            callingCode = callingCode,
            isCallingCodeButtonValid = isCallingCodeButtonValid,
            isNumberInputValid = isNumberInputValid,
            errorState = errorState,
            onPhoneNumberSent = { identifier, token ->
                latestOnPhoneNumberSent(identifier, token)
            },
            onCallingCodeClick = onCallingCodeClick,
            onBack = onBack,
        )
    }
}

@Composable
private fun EnableTfaTopBar(onBack: () -> Unit) {
    BellenorTopBar(
        title = stringResource(id = R.string.tfa_enable_navigation_title),
        navigationIcon = onBack,
    )
}

/**
 * Stateless form: every field reads and writes the hoisted MutableState objects, so the parent
 * screen holds the state across recompositions.
 */
@Composable
private fun EnableTfaContent(
    model: TfaViewModel,
    callback: StartStopCallback,
    nationalNumber: MutableState<String>,
    callingCode: MutableState<String>,
    isCallingCodeButtonValid: MutableState<Boolean>,
    isNumberInputValid: MutableState<Boolean>,
    errorState: MutableState<BellenorError?>,
    onPhoneNumberSent: (UserIdentifier, String) -> Unit,
    onCallingCodeClick: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Dimensions.c16))
        Text(
            color = MaterialTheme.colorScheme.onBackground,
            text = stringResource(id = R.string.tfa_your_phone_number_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge,
            modifier = Modifier.padding(horizontal = Dimensions.c16),
        )
        Spacer(modifier = Modifier.height(Dimensions.c8))
        Text(
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            text = stringResource(id = R.string.tfa_enable_description),
            modifier = Modifier.padding(horizontal = Dimensions.c16),
            style = MaterialTheme.typography.bodyLarge,
        )
        Row(
            modifier = Modifier.padding(Dimensions.c16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CallingCodeEditor(
                value = callingCode.value,
                onValueChange = { value ->
                    if (value.length <= 4) {
                        callingCode.value = value
                    }
                },
                isValid = isCallingCodeButtonValid.value,
                onDropDownClick = onCallingCodeClick,
            )
            BellenorTextField(
                value = nationalNumber.value,
                onValueChange = { value ->
                    nationalNumber.value = value
                },
                modifier = Modifier
                    .padding(start = Dimensions.c16)
                    .weight(1f)
                    .testTag("com.bellenor.bellenor:id/phone_number_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                label = { Text(text = stringResource(id = R.string.tfa_phone_number_label)) },
                supportingText = if (isNumberInputValid.value) {
                    null
                } else {
                    { Text(text = stringResource(id = R.string.tfa_invalid_phone_number)) }
                },
                isError = !isNumberInputValid.value,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
        }
        PrimaryButton(
            text = stringResource(id = R.string.general_next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/button_next"),
            enabled = nationalNumber.value.isNotEmpty() &&
                callingCode.value.trim().replace("+", "").isNotEmpty(),
            onClick = {
                submitPhoneNumber(
                    model = model,
                    callback = callback,
                    callingCode = callingCode,
                    isCallingCodeButtonValid = isCallingCodeButtonValid,
                    nationalNumber = nationalNumber,
                    isNumberInputValid = isNumberInputValid,
                    onPhoneNumberSent = onPhoneNumberSent,
                    onBack = onBack,
                    errorState = errorState,
                )
            },
        )
    }
    // Drawn outside the Column so it overlays the form; dismissing clears the state and hides it.
    errorState.value?.let { bellenorError ->
        SendVerifyCodeAlert(
            type = VerificationType.BIND_PHONE,
            error = bellenorError,
            onDismiss = { errorState.value = null },
        )
    }
}

/**
 * Validates in a fixed order and stops at the first failure, so the number flag keeps its previous
 * value when the calling code is rejected.
 */
private fun submitPhoneNumber(
    model: TfaViewModel,
    callback: StartStopCallback,
    callingCode: MutableState<String>,
    isCallingCodeButtonValid: MutableState<Boolean>,
    nationalNumber: MutableState<String>,
    isNumberInputValid: MutableState<Boolean>,
    onPhoneNumberSent: (UserIdentifier, String) -> Unit,
    onBack: () -> Unit,
    errorState: MutableState<BellenorError?>,
) {
    // All plus signs are removed before parsing; input such as "+4a" gives null and so counts as
    // invalid.
    val selectedCallingCode = callingCode.value.trim().replace("+", "").toIntOrNull()
    // The comparison with true treats a null parse result as invalid.
    isCallingCodeButtonValid.value = selectedCallingCode?.let { PhoneUtils.isValidCountryCallingCode(it) } == true
    if (!isCallingCodeButtonValid.value) return

    // The digits and the raw national number are joined, for example 47 and "12345678" into
    // "+4712345678", then formatted to E.164 for both the mobile check and the request.
    val phoneNumber = PhoneUtils.formatNumberToE164("+$selectedCallingCode${nationalNumber.value}")
    isNumberInputValid.value = PhoneUtils.isValidMobileNumber(phoneNumber)
    if (!isNumberInputValid.value) return

    // The returned result is handled right here; the scaffold callback is handed to the view model
    // along with the number.
    model.enable2fa(phoneNumber, callback)
        .onSuccess { token ->
            onPhoneNumberSent(PhoneNumber(phoneNumber), token.value)
        }
        .onFailure { error ->
            // Two-factor authentication is already on for this account: leave the screen
            if (error is ApiFailureException && error.isBadRequest && error.errorKey == "twoFactorAlreadyEnabled") {
                // This specific bad-request key leaves the screen rather than showing an alert.
                onBack()
            } else {
                // Every other failure is converted to the app's error type and shown through the
                // alert.
                errorState.value = error.asBellenorError()
            }
        }
}

/**
 * Uses the default view model and leaves all optional callbacks empty; inspection mode makes the
 * screen use its fixed region for the calling code.
 */
@Preview(showBackground = true)
@Composable
private fun EnableTfaScreenPreview() {
    BellenorTheme {
        EnableTfaScreen(
            onBack = {},
        )
    }
}
