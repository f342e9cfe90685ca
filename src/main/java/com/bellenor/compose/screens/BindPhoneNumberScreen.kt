/*
 * Lets the user enter a calling code and a phone number, checks both, and asks
 * VerifyPhoneViewModel to send a verification code to that number. Input and validity flags live
 * in Compose state objects created in BindPhoneNumberScreen. Small private helpers read and write
 * that state. A click on verify runs onVerifyClicked, which checks the calling code first and the
 * phone number second, and calls sendCode only when both pass. On success the token and E.164
 * number go to onCodeSent. On failure the error is stored and SendVerifyCodeAlert shows until
 * dismissed.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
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
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.VerifyPhoneViewModel

/**
 * Renders the screen and owns all of its state. selectedCallingCode is fed back by the caller
 * after onCountryCodeClicked, and onBack drives the top bar's navigation icon.
 */
@Composable
fun BindPhoneNumberScreen(
    vm: VerifyPhoneViewModel = viewModel(),
    selectedCallingCode: String? = null,
    onCountryCodeClicked: () -> Unit = {},
    onCodeSent: (verificationToken: String, e164 : String) -> Unit = { _, _ -> },
    onBack: () -> Unit
) {
    val isPreviewMode = LocalInspectionMode.current
    // rememberSaveable keeps the typed number and calling code across configuration changes. The
    // validity flags and error below use plain remember, so they reset to true and null when the
    // screen is recreated.
    val phone = rememberSaveable { createEmptyStringState() }
    val callingCode = rememberSaveable { createCallingCodeState(isPreviewMode) }
    val isCallingCodeValid = remember { mutableStateOf(true) }
    val isPhoneValid = remember { mutableStateOf(true) }
    val sendCodeError = remember { mutableStateOf<BellenorError?>(null) }

    // The verify click reads onCodeSent through this state, so a lambda the parent passes on a
    // later recomposition is still the one invoked.
    val onCodeSentState = rememberUpdatedState(onCodeSent)

    // Reruns only when selectedCallingCode changes. A null or empty value leaves the current code
    // alone, and "47" is stored as "+47". The value is written directly, not through
    // updateCallingCodeInput, so the four-character limit is not applied here.
    LaunchedEffect(selectedCallingCode) {
        if (!selectedCallingCode.isNullOrEmpty()) {
            writeCallingCode(callingCode, "+$selectedCallingCode")
        }
    }

    // The callback given to the content lambda is forwarded unchanged to vm.sendCode.
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_phone_number),
                navigationIcon = onBack
            )
        },
        content = { callback ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.padding(Dimensions.c16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    CallingCodeEditor(
                        value = readCallingCode(callingCode),
                        onValueChange = {
                            updateCallingCodeInput(callingCode, it)
                        },
                        isValid = readCallingCodeValid(isCallingCodeValid),
                        onDropDownClick = onCountryCodeClicked
                    )

                    // The error state and supporting text follow isPhoneValid. That flag is only
                    // recomputed on a verify click, so editing the number does not clear a shown
                    // error.
                    BellenorTextField(
                        modifier = Modifier
                            .padding(start = Dimensions.c16)
                            .weight(1f, true)
                            .testTag("com.bellenor.bellenor:id/phone_number_editor"),
                        value = readPhoneNumber(phone),
                        onValueChange = {
                            onPhoneNumberEdited(phone, it)
                        },
                        textStyle = MaterialTheme.typography.bodyMedium.copy(MaterialTheme.colorScheme.onBackground),
                        label = { Text(text = stringResource(R.string.general_hint_phone)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        isError = !readPhoneValid(isPhoneValid),
                        supportingText = if (readPhoneValid(isPhoneValid)) null else { { Text(text = stringResource(R.string.error_invalid_phone)) } },
                        singleLine = true,
                    )
                }

                Text(modifier = Modifier.padding(Dimensions.c16),
                    text = stringResource(R.string.register_description_content),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center)

                // Enabling checks presence only, not validity. An empty number disables the
                // button, and so does a calling code of "+" or " + ", which is empty once trimmed
                // and stripped of "+".
                PrimaryButton(modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/button_verify"),
                    enabled = readPhoneNumber(phone).isNotEmpty() && readCallingCode(callingCode).trim().replace("+", "").isNotEmpty(),
                    text = stringResource(R.string.general_action_verify),
                    onClick = {
                        onVerifyClicked(
                            vm,
                            callback,
                            callingCode,
                            isCallingCodeValid,
                            phone,
                            isPhoneValid,
                            onCodeSentState,
                            sendCodeError
                        )
                    })
            }

            val error = readError(sendCodeError)
            if (error != null) {
                // Shown while sendCodeError is non-null. Any dismissal clears the error and hides
                // the alert.
                SendVerifyCodeAlert(
                    type = VerificationType.BIND_PHONE,
                    error = error,
                    onDismiss = {
                        clearSendCodeError(sendCodeError, it)
                    }
                )
            }
        }
    )
}

private fun readPhoneNumber(state: MutableState<String>): String = state.value

private fun writePhoneNumber(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readCallingCode(state: MutableState<String>): String = state.value

private fun writeCallingCode(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readCallingCodeValid(state: MutableState<Boolean>): Boolean = state.value

private fun writeCallingCodeValid(state: MutableState<Boolean>, isValid: Boolean) {
    state.value = isValid
}

private fun readPhoneValid(state: MutableState<Boolean>): Boolean = state.value

private fun writePhoneValid(state: MutableState<Boolean>, isValid: Boolean) {
    state.value = isValid
}

private fun readError(state: MutableState<BellenorError?>): BellenorError? = state.value

private fun writeError(state: MutableState<BellenorError?>, error: BellenorError?) {
    state.value = error
}

/**
 * Creates the initial empty string state that rememberSaveable stores for the phone field.
 */
private fun createEmptyStringState() = mutableStateOf("")

/**
 * Only onBack is passed here. Inspection mode is true in a preview, so the calling code comes from
 * the "NO" region rather than the device.
 */
@Preview(showBackground = true)
@Composable
private fun BindPhoneNumberScreenPreview() {
    BellenorTheme {
        BindPhoneNumberScreen(
            onBack = {}
        )
    }
}

private fun readOnCodeSent(state: State<(verificationToken: String, e164 : String) -> Unit>) = state.value

// Preview mode always starts with the Norwegian calling code
private fun createCallingCodeState(previewMode: Boolean) = mutableStateOf("+${PhoneUtils.getCountryCodeForRegion(if (previewMode) "NO" else SystemUtil.defaultCountryIso2())}")

/**
 * Edits longer than four characters, counting the "+", are dropped and the previous value stays.
 * For example, "+123" is accepted and "+1234" is ignored.
 */
private fun updateCallingCodeInput(state: MutableState<String>, value: String) {
    if (value.length <= 4) {
        writeCallingCode(state, value)
    }
}

private fun onPhoneNumberEdited(state: MutableState<String>, value: String) {
    writePhoneNumber(state, value)
}

/**
 * Both buttons of the alert clear the error alike, so btnIndex is not read.
 */
private fun clearSendCodeError(state: MutableState<BellenorError?>, @Suppress("UNUSED_PARAMETER") btnIndex: Boolean) {
    writeError(state, null)
}

/**
 * Converts any Throwable from sendCode into a BellenorError for the alert.
 */
private fun onSendCodeError(state: MutableState<BellenorError?>, error: Throwable) {
    writeError(state, error.asBellenorError())
}

private fun invokeOnBound(
    onCodeSentState: State<(verificationToken: String, e164 : String) -> Unit>,
    e164: String,
    verificationToken: String?
) {
    // A null token reaches onCodeSent as an empty string.
    readOnCodeSent(onCodeSentState)(verificationToken ?: "", e164)
}

/**
 * Validates the inputs in order, writing each validity flag before it is tested. The flag changes
 * recompose the fields, and a failed check returns before the next step runs.
 */
private fun onVerifyClicked(
    vm: VerifyPhoneViewModel,
    callback: StartStopCallback,
    callingCode: MutableState<String>,
    isCallingCodeValid: MutableState<Boolean>,
    phone: MutableState<String>,
    isPhoneValid: MutableState<Boolean>,
    onCodeSentState: State<(verificationToken: String, e164 : String) -> Unit>,
    sendCodeError: MutableState<BellenorError?>
) {
    // Strips surrounding whitespace and every "+", then parses the rest. "+47" gives 47, while
    // "+4a" or "" gives null, which marks the calling code invalid.
    val callingCodeValue = readCallingCode(callingCode).trim().replace("+", "").toIntOrNull()
    writeCallingCodeValid(isCallingCodeValid, callingCodeValue != null && PhoneUtils.isValidCountryCallingCode(callingCodeValue))
    if (!readCallingCodeValid(isCallingCodeValid)) {
        return
    }
    val validPhone = readPhoneNumber(phone)
    // Joins the parsed code with the raw number; for example, 47 and "12345678" give "+4712345678"
    // before formatting. Parsing the code drops leading zeros and whitespace.
    val e164 = PhoneUtils.formatNumberToE164("+$callingCodeValue$validPhone")
    // The mobile check runs on the formatted result. Only after it passes does requireNotNull
    // below receive e164.
    writePhoneValid(isPhoneValid, PhoneUtils.isValidMobileNumber(e164))
    if (!readPhoneValid(isPhoneValid)) {
        return
    }
    // On success the returned code is handed to onCodeSent with the E.164 number. On failure the
    // error state is set, which opens the alert.
    vm.sendCode(PhoneNumber(requireNotNull(e164)), null, callback)
        .onSuccess { code: String? -> invokeOnBound(onCodeSentState, e164, code) }
        .onFailure { throwable: Throwable -> onSendCodeError(sendCodeError, throwable) }
}
