/*
 * Renders a forgot-password form in which the user picks phone or email, enters an identifier, and
 * asks the view model to send a reset verification code. ForgotPasswordScreen creates every piece
 * of state and passes the MutableState holders down to ForgotPasswordScreenContent, which both
 * reads and writes them; SegmentedTabs only switches the shared tab. Control runs from the Next
 * button, which validates the input and sets verificationIdentifier; that opens a confirmation
 * dialog. The dialog's confirm calls sendCode, and success reports the identifier to the caller
 * while failure stores an error that shows an alert.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.CallingCodeEditor
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.verifycode.CommonSendVerificationCodeDialog
import com.bellenor.compose.components.verifycode.SendVerifyCodeAlert
import com.bellenor.compose.components.verifycode.VerificationType
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorSegmentedButtonDefaults
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.utils.asBellenorError
import com.bellenor.vm.ResetPasswordViewModel

/**
 * Entry point that turns the caller's optional prefills into remembered state and hosts the form
 * inside a ProgressScaffold. The phone and email parameters are read only on first composition, so
 * changing them later has no effect, while a changed selectedCallingCode is applied through the
 * LaunchedEffect below.
 */
@Composable
fun ForgotPasswordScreen(
    model: ResetPasswordViewModel = viewModel(),
    phoneNumber: String? = null,
    email: String? = null,
    enabled: Boolean = true,
    selectedCallingCode: String? = null,
    onSelectCallingCode: () -> Unit = {},
    @Suppress("LocalVariableName") onVerificationSent: (UserIdentifier, TestCode: String, Boolean) -> Unit = { _, _, _ -> },
    onBack: () -> Unit = {}
) {
    val inspectionMode = LocalInspectionMode.current

    // Prefill falls back from the argument to Me.email and then to an empty string. Because
    // remember has no key, a later change to the argument is ignored.
    val defaultEmail = remember { email ?: Me.email ?: "" }
    val defaultPhoneNumber = remember { phoneNumber ?: Me.phoneNumber ?: "" }

    // Wrapping the callback lets the success handler, which runs after an asynchronous send, call
    // the newest lambda the caller passed rather than the one captured when the dialog was built.
    val currentOnVerificationSent = rememberUpdatedState(onVerificationSent)

    // Starts with the national part of the default phone number. Like the other remember states
    // here, it is lost on activity recreation; only callingCode uses rememberSaveable.
    val nationalNumber = remember { mutableStateOf(PhoneUtils.getNationalNumber(defaultPhoneNumber)) }
    val actualEmail = remember { mutableStateOf(defaultEmail) }
    val isCallingCodeValid = remember { mutableStateOf(true) }
    val isPhoneNumberValid = remember { mutableStateOf(true) }
    val isEmailValid = remember { mutableStateOf(true) }
    // Holds the calling code as display text with a leading "+". When getCountryCallingCode
    // returns 0, the code comes from the region lookup; otherwise the returned number is used
    // directly, so a result of 44 becomes "+44".
    val callingCode = rememberSaveable {
        mutableStateOf(
            PhoneUtils.getCountryCallingCode(defaultPhoneNumber).let {
                "+" + (if (it == 0) {
                    // Previews always fall back to Norway
                    val countryForCallingCode =
                        PhoneUtils.getCountryCodeForRegion(if (inspectionMode) "NO" else SystemUtil.defaultCountryIso2())
                    countryForCallingCode
                } else {
                    it
                })
            }
        )
    }

    // Opens on the email tab only when no phone number is known and an email is. Every other
    // combination, including both empty or both present, opens on the phone tab.
    val tab = remember {
        mutableStateOf(
            if (defaultPhoneNumber.isEmpty() && defaultEmail.isNotEmpty()) ForgotPasswordTab.EMAIL else ForgotPasswordTab.PHONE
        )
    }
    // True from confirming the dialog until sendCode reports back; while it is true the Next
    // button stays disabled so a second send cannot start.
    val isPresentingDialog = remember { mutableStateOf(false) }
    // A non-null value both records what will be verified and makes the confirmation dialog
    // appear. Only the dialog's onDismiss sets it back to null.
    val verificationIdentifier = remember { mutableStateOf<UserIdentifier?>(null) }
    // A non-null value shows the send-failure alert, and dismissing the alert clears it.
    val verifyCodeError = remember { mutableStateOf<BellenorError?>(null) }

    // The focus requesters move focus back to the field whose validation failed when Next is
    // pressed.
    val phoneNumberEditorFocusRequester = remember { FocusRequester() }
    val emailEditorFocusRequester = remember { FocusRequester() }

    // Keyed on selectedCallingCode, so each new non-empty code from the picker overwrites whatever
    // the user typed. A null or empty selection leaves the current code untouched.
    LaunchedEffect(selectedCallingCode) {
        if (!selectedCallingCode.isNullOrEmpty()) {
            callingCode.value = "+$selectedCallingCode"
        }
    }

    // The scaffold hands content a StartStopCallback, which is forwarded unchanged to
    // model.sendCode.
    ProgressScaffold(
        topBar = { ForgotPasswordTopBar(onBack) },
        content = { callback ->
            ForgotPasswordScreenContent(
                model = model,
                currentOnVerificationSent = currentOnVerificationSent,
                enabled = enabled,
                defaultPhoneNumber = defaultPhoneNumber,
                defaultEmail = defaultEmail,
                callingCode = callingCode,
                tab = tab,
                emailEditorFocusRequester = emailEditorFocusRequester,
                onSelectCallingCode = onSelectCallingCode,
                phoneNumberEditorFocusRequester = phoneNumberEditorFocusRequester,
                isCallingCodeValid = isCallingCodeValid,
                nationalNumber = nationalNumber,
                isPhoneNumberValid = isPhoneNumberValid,
                actualEmail = actualEmail,
                isEmailValid = isEmailValid,
                isPresentingDialog = isPresentingDialog,
                verificationIdentifier = verificationIdentifier,
                verifyCodeError = verifyCodeError,
                callback = callback
            )
        }
    )
}

/**
 * Top bar with the reset title, and onBack used as the navigation action.
 */
@Composable
private fun ForgotPasswordTopBar(onBack: () -> Unit) {
    BellenorTopBar(
        title = stringResource(com.bellenor.bellenor.R.string.title_forget_password),
        navigationIcon = onBack
    )
}

/**
 * Lays out the tabs, the active editor and the Next button, then overlays the confirmation dialog
 * and the error alert according to the shared state. Every input change goes straight into the
 * MutableState holders owned by ForgotPasswordScreen.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun ForgotPasswordScreenContent(
    model: ResetPasswordViewModel,
    currentOnVerificationSent: State<(UserIdentifier, String, Boolean) -> Unit>,
    enabled: Boolean,
    defaultPhoneNumber: String,
    defaultEmail: String,
    callingCode: MutableState<String>,
    tab: MutableState<ForgotPasswordTab>,
    emailEditorFocusRequester: FocusRequester,
    onSelectCallingCode: () -> Unit,
    phoneNumberEditorFocusRequester: FocusRequester,
    isCallingCodeValid: MutableState<Boolean>,
    nationalNumber: MutableState<String>,
    isPhoneNumberValid: MutableState<Boolean>,
    actualEmail: MutableState<String>,
    isEmailValid: MutableState<Boolean>,
    isPresentingDialog: MutableState<Boolean>,
    verificationIdentifier: MutableState<UserIdentifier?>,
    verifyCodeError: MutableState<BellenorError?>,
    callback: StartStopCallback
) {
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .padding(Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tabs are hidden when the screen is locked to exactly one prefilled identifier
        if (enabled || (defaultPhoneNumber.isEmpty() && defaultEmail.isEmpty()) || (defaultPhoneNumber.length > 0 && defaultEmail.length > 0)) {
            // Supplying null for the ripple configuration turns off the press ripple on the
            // segmented tabs.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                SingleChoiceSegmentedButtonRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c32)
                ) {
                    SegmentedTabs(tab = tab)
                }
            }
        }

        Box(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxWidth()
                .padding(top = Dimensions.c16),
            contentAlignment = Alignment.TopStart,
        ) {
            val defaultModifier = Modifier.fillMaxWidth()
            // Switching tabs swaps which editor is shown, but both values live in the parent, so
            // text typed in the hidden editor is kept for when the user switches back.
            if (tab.value == ForgotPasswordTab.PHONE) {
                Row(
                    modifier = defaultModifier,
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    CallingCodeEditor(
                        value = callingCode.value,
                        onValueChange = {
                            if (it.length <= 4) {
                                // Any edit that would make the text longer than four characters is
                                // dropped as a whole. For example "+123" is accepted, while typing
                                // a further digit to give "+1234" leaves the value at "+123".
                                callingCode.value = it
                            }
                        },
                        isValid = isCallingCodeValid.value,
                        enabled = enabled,
                        testTag = "com.bellenor.bellenor:id/edit_text",
                        onDropDownClick = onSelectCallingCode
                    )
                    BellenorTextField(
                        value = nationalNumber.value,
                        onValueChange = { nationalNumber.value = it },
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Dimensions.c16)
                            .focusRequester(phoneNumberEditorFocusRequester)
                            .testTag("com.bellenor.bellenor:id/phone_number_editor"),
                        enabled = enabled,
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onBackground
                        ),
                        placeholder = {
                            Text(text = stringResource(com.bellenor.bellenor.R.string.general_phone_number))
                        },
                        supportingText = {
                            Text(
                                text = if (isPhoneNumberValid.value) "" else stringResource(com.bellenor.bellenor.R.string.error_invalid_phone_number),
                                style = MaterialTheme.typography.labelSmall
                            )
                        },
                        isError = !isPhoneNumberValid.value,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true
                    )
                }
            } else {
                BellenorTextField(
                    value = actualEmail.value,
                    onValueChange = { actualEmail.value = it },
                    modifier = defaultModifier
                        .focusRequester(emailEditorFocusRequester)
                        .testTag("com.bellenor.bellenor:id/email_editor"),
                    enabled = enabled,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground
                    ),
                    placeholder = {
                        Text(text = stringResource(com.bellenor.bellenor.R.string.general_email))
                    },
                    supportingText = {
                        Text(
                            text = if (isEmailValid.value) "" else stringResource(com.bellenor.bellenor.R.string.error_invalid_email),
                            style = MaterialTheme.typography.labelSmall
                        )
                    },
                    isError = !isEmailValid.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true
                )
            }
        }
        PrimaryButton(
            text = stringResource(com.bellenor.bellenor.R.string.general_next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/button_send"),
            enabled = !isPresentingDialog.value && (if (tab.value == ForgotPasswordTab.PHONE) nationalNumber.value.isNotEmpty() && callingCode.value.isNotEmpty() else actualEmail.value.isNotEmpty()),
            onClick = {
                when (tab.value) {
                    ForgotPasswordTab.PHONE -> {
                        // Trims the ends, strips every "+", and parses the rest as an integer.
                        // "+47" gives 47, while "4a" or an empty result gives null, which counts
                        // as invalid.
                        val callingCodeRaw =
                            callingCode.value.trim().replace("+", "").toIntOrNull()
                        isCallingCodeValid.value =
                            callingCodeRaw != null && PhoneUtils.isValidCountryCallingCode(
                                callingCodeRaw
                            )
                        // A bad calling code stops here without moving focus; the flag set above
                        // shows the editor in its error state instead.
                        if (!isCallingCodeValid.value) return@PrimaryButton

                        // The raw code and the national number are joined as "+<code><number>" and
                        // normalized to E.164. Validation and the PhoneNumber below both use that
                        // formatted value.
                        val callingCodeFormatted = "+$callingCodeRaw${nationalNumber.value}".let {
                            PhoneUtils.formatNumberToE164(it)
                        }
                        isPhoneNumberValid.value =
                            PhoneUtils.isValidMobileNumber(callingCodeFormatted)
                        if (!isPhoneNumberValid.value) {
                            phoneNumberEditorFocusRequester.requestFocus()
                            return@PrimaryButton
                        }
                        // Setting the identifier is what opens the confirmation dialog; no code is
                        // sent until the user confirms there.
                        verificationIdentifier.value = PhoneNumber(callingCodeFormatted!!)
                    }

                    ForgotPasswordTab.EMAIL -> {
                        // Email validity is decided only by StringUtils.isEmailAddress on the text
                        // as typed. A failure focuses the email editor and stops the click.
                        isEmailValid.value =
                            StringUtils.isEmailAddress(actualEmail.value)
                        if (!isEmailValid.value) {
                            emailEditorFocusRequester.requestFocus()
                            return@PrimaryButton
                        }
                        verificationIdentifier.value = Email(actualEmail.value)
                    }
                }
            },
        )
    }

    // The dialog is shown while an identifier is set. Confirming marks a send as running and calls
    // sendCode with null as its second argument and the scaffold's callback.
    verificationIdentifier.value?.let { identifier ->
        CommonSendVerificationCodeDialog(
            identifier = identifier,
            isResend = false,
            onConfirm = {
                isPresentingDialog.value = true
                model.sendCode(identifier, null, callback)
                    .onSuccess {
                        isPresentingDialog.value = false
                        // On success the returned value, or an empty string if it is null, is
                        // passed along with the identifier and the screen's enabled flag.
                        currentOnVerificationSent.value(identifier, it.orEmpty(), enabled)
                    }
                    .onFailure {
                        // On failure the national number is cleared and the error is stored to
                        // raise the alert; the identifier stays set.
                        nationalNumber.value = ""
                        isPresentingDialog.value = false
                        verifyCodeError.value = it.asBellenorError()
                    }
            },
            onDismiss = {
                verificationIdentifier.value = null
            }
        )
    }

    // The alert's verification type follows the tab that is selected when it is shown, and its
    // onTabSelected callback can move the user to the other tab.
    verifyCodeError.value?.let { error ->
        SendVerifyCodeAlert(
            type = if (tab.value == ForgotPasswordTab.PHONE) VerificationType.RESET_PASSWORD_PHONE else VerificationType.RESET_PASSWORD_EMAIL,
            error = error,
            onTabSelected = { tab.value = it },
            onDismiss = { verifyCodeError.value = null }
        )
    }
}

/**
 * Two equal-width segmented buttons, phone first and email second, each writing its own value into
 * the shared tab; the selected label is drawn in bold.
 */
@Composable
private fun SingleChoiceSegmentedButtonRowScope.SegmentedTabs(tab: MutableState<ForgotPasswordTab>) {
    SegmentedButton(
        selected = tab.value == ForgotPasswordTab.PHONE,
        onClick = { tab.value = ForgotPasswordTab.PHONE },
        shape = BellenorSegmentedButtonDefaults.startShape,
        modifier = Modifier
            .weight(1f)
            .testTag("com.bellenor.bellenor:id/phone_tab"),
        colors = BellenorSegmentedButtonDefaults.colors(),
        icon = {},
        label = {
            Text(
                text = stringResource(com.bellenor.bellenor.R.string.general_phone_number),
                fontWeight = if (tab.value == ForgotPasswordTab.PHONE) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1
            )
        }
    )

    SegmentedButton(
        selected = tab.value == ForgotPasswordTab.EMAIL,
        onClick = { tab.value = ForgotPasswordTab.EMAIL },
        shape = BellenorSegmentedButtonDefaults.endShape,
        modifier = Modifier
            .weight(1f)
            .testTag("com.bellenor.bellenor:id/email_tab"),
        colors = BellenorSegmentedButtonDefaults.colors(),
        icon = {},
        label = {
            Text(
                text = stringResource(com.bellenor.bellenor.R.string.general_email),
                fontWeight = if (tab.value == ForgotPasswordTab.EMAIL) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1
            )
        }
    )
}

/**
 * Inside a preview, inspection mode makes the calling code fall back to the code for the region
 * "NO" instead of the device country.
 */
@Preview(showBackground = true)
@Composable
private fun ForgotPasswordScreenPreview() {
    BellenorTheme {
        ForgotPasswordScreen()
    }
}
