/*
 * Renders a sign-in form that takes either a phone number (calling code plus national number) or
 * an email address, together with a password, and passes them to the view model's login. All
 * screen state lives in Compose state holders inside LoginScreen. The two tab editors rewrite each
 * other's values when input of the other kind is typed or autofilled. A remembered login lambda
 * checks the active tab's identifier, then the password, before calling the view model, and sends
 * failures to a two-factor callback, one of two dialogs or a toast. Leaving for the next screen
 * happens through a lifecycle observer once the session state is LOGGED_IN and the owner is
 * resumed.
 */
package com.bellenor.compose.screens.onboarding

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorApp
import com.bellenor.compose.components.CallingCodeEditor
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.SessionStateView
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorSegmentedButtonDefaults
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.exception.TwoFactorAuthRequiredException
import com.bellenor.sdk.domain.exception.errorKey
import com.bellenor.sdk.domain.model.auth.Email
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.ui.viewmodel.session.SessionViewModel
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.delay

/**
 * identifier pre-fills the matching tab, and selectedCallingCode, when non-empty, overrides the
 * calling code once on first composition; every navigation step goes through the callback
 * parameters.
 */
@Composable
fun LoginScreen(
    identifier: UserIdentifier? = null,
    selectedCallingCode: String? = null,
    viewModel: SessionViewModel = viewModel(),
    onCallingCodeClick: () -> Unit = {},
    onTwoFactorRequired: (UserIdentifier, String, String) -> Unit = { _, _, _ -> },
    onForgotPassword: (phoneNumber: String?, email: String?) -> Unit = { _, _ -> },
    onLoggedIn: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // True inside the tooling preview, where the default calling code comes from a fixed region
    // instead of the device.
    val inPreviewMode = LocalInspectionMode.current
    // May be null, hence the safe calls to cancel and commit below.
    val autofillManager = LocalAutofillManager.current
    // Wrapped so that the remembered lambdas and effects below, which are created once, still call
    // the newest callbacks passed in.
    val currentOnForgotPassword by rememberUpdatedState(onForgotPassword)
    val currentOnTwoFactorRequired by rememberUpdatedState(onTwoFactorRequired)
    val currentOnLoggedIn by rememberUpdatedState(onLoggedIn)

    // Keyed on identifier, so a different identifier resets the tab, and rememberSaveable keeps
    // the choice across activity recreation; it starts on EMAIL only for an Email identifier and
    // on PHONE otherwise.
    var selectedType by rememberSaveable(identifier) {
        mutableStateOf(if (identifier is Email) LoginTab.EMAIL else LoginTab.PHONE)
    }
    // Survives activity recreation but, having no key, is not reset when identifier changes.
    var password by rememberSaveable { mutableStateOf("") }
    var showPassword by remember { mutableStateOf(false) }
    // Drives the wrong-credentials option dialog further down; only the login failure handler sets
    // it.
    var showPasswordError by remember { mutableStateOf(false) }
    var showTooManyLogins by remember { mutableStateOf(false) }
    // Holds a plus sign and a number, e.g. "+12", taken from the identifier or the device region;
    // the one-time LaunchedEffect below may overwrite it with selectedCallingCode.
    var callingCode by rememberSaveable(identifier) {
        mutableStateOf(createCallingCode(identifier, inPreviewMode))
    }
    // All the validity flags start true so no error shows before a login attempt, and each
    // editor's change handler sets its own flag back to true.
    var isCallingCodeValid by remember { mutableStateOf(true) }
    // Uses plain remember, so unlike password these values are rebuilt from identifier when the
    // activity is recreated.
    var phoneValue by remember(identifier) {
        mutableStateOf(createPhoneTextFieldValue(identifier))
    }
    var isPhoneValid by remember { mutableStateOf(true) }
    var emailValue by remember(identifier) {
        mutableStateOf(createEmailTextFieldValue(identifier))
    }
    var isEmailValid by remember { mutableStateOf(true) }
    var isPasswordValid by remember { mutableStateOf(true) }

    // Each requester is attached to one editor below, and requestFocus only succeeds while that
    // editor is in composition.
    val phoneNumberFocusRequester = remember { FocusRequester() }
    val emailFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }

    val currentOnBack by rememberUpdatedState(onBack)

    // System back cancels any open autofill session before leaving, the same as the top bar's
    // navigation icon.
    BackHandler {
        autofillManager?.cancel()
        currentOnBack()
    }

    // Move focus to the editor of the selected tab
    LaunchedEffect(selectedType) {
        // Waits for the newly selected tab's editor to be composed and attached to its requester;
        // runCatching absorbs the exception requestFocus throws if it still is not attached.
        delay(100)
        runCatching {
            if (selectedType == LoginTab.PHONE) {
                phoneNumberFocusRequester.requestFocus()
            } else {
                emailFocusRequester.requestFocus()
            }
        }
    }

    // Keyed on Unit, so it runs once per entry into composition and not when identifier or
    // selectedCallingCode change later.
    LaunchedEffect(Unit) {
        if (!selectedCallingCode.isNullOrEmpty()) {
            // selectedCallingCode arrives without a plus sign, e.g. "12" becomes "+12"; when it is
            // present the password focus step is skipped.
            callingCode = "+$selectedCallingCode"
        } else if (identifier != null) {
            // Same delay-then-try pattern as the tab focus effect, putting the cursor in the
            // password field when an identifier is already known.
            delay(100)
            runCatching { passwordFocusRequester.requestFocus() }
        }
        // Reached on every path through this effect.
        BellenorApp.setFirstTimeLaunch(false)
    }

    // Passes the entered phone number or email on, when valid
    val onForgotPasswordClick: () -> Unit = remember {
        {
            // The lambda is remembered without keys and reads the tab, calling code and field
            // values through the state objects it captured, at the moment it is invoked.
            var phoneNumber: String? = null
            val email: String?
            if (selectedType == LoginTab.PHONE) {
                // A parse failure falls back to 0, which is then passed to
                // isValidCountryCallingCode; e.g. " +12 " is trimmed, loses its plus and parses to
                // 12.
                val code = callingCode.trim().replace("+", "").toIntOrNull() ?: 0
                val phone = phoneValue.text.trim()
                // Calling code and national number are joined before formatting, e.g. code 12 and
                // "3456" give "+123456".
                val formatted = PhoneUtils.formatNumberToE164("+$code$phone")
                // Only a number that passes all three checks is forwarded; otherwise phoneNumber
                // stays null, and on the phone tab the callback then gets null for both values.
                if (PhoneUtils.isValidCountryCallingCode(code) && phone.isNotEmpty() && PhoneUtils.isValidMobileNumber(formatted)) {
                    phoneNumber = formatted
                }
                email = null
            } else {
                val text = emailValue.text.trim()
                // Blank or malformed text becomes null, so the callback never receives partial
                // email input.
                email = if (text.isNotEmpty() && StringUtils.isEmailAddress(text)) text else null
            }
            // Called through the updated-state reference; both the recover button and the
            // too-many-attempts dialog share this lambda.
            currentOnForgotPassword(phoneNumber, email)
        }
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_action_login),
                navigationIcon = {
                    autofillManager?.cancel()
                    currentOnBack()
                }
            )
        },
    ) { _ ->
        SessionStateView(true) { sessionState ->
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on sessionState, so each state change swaps in a fresh observer that compares
            // against the new state.
            DisposableEffect(sessionState) {
                // With the standard lifecycle registry, an observer added while the owner is
                // already resumed receives ON_RESUME at once, so reaching LOGGED_IN in the
                // foreground calls onLoggedIn immediately, while in the background it waits for
                // the next resume.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME && sessionState == SessionState.LOGGED_IN) {
                        currentOnLoggedIn()
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the old observer on key change or exit keeps stale observers from
                // firing onLoggedIn a second time.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(Dimensions.c16),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Providing null turns off the ripple for the segmented buttons inside this block.
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    SingleChoiceSegmentedButtonRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c32)
                    ) {
                        // Tapping a segment only changes selectedType; the LaunchedEffect keyed on
                        // it then moves focus to the new tab's editor.
                        SegmentedButton(
                            selected = selectedType == LoginTab.PHONE,
                            onClick = { selectedType = LoginTab.PHONE },
                            shape = BellenorSegmentedButtonDefaults.startShape,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("com.bellenor.bellenor:id/phone_tab"),
                            colors = BellenorSegmentedButtonDefaults.colors(),
                            icon = {},
                            label = {
                                Text(
                                    text = stringResource(R.string.general_phone_number),
                                    fontWeight = if (selectedType == LoginTab.PHONE) FontWeight.Bold else FontWeight.Normal,
                                    maxLines = 1
                                )
                            }
                        )
                        SegmentedButton(
                            selected = selectedType == LoginTab.EMAIL,
                            onClick = { selectedType = LoginTab.EMAIL },
                            shape = BellenorSegmentedButtonDefaults.endShape,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("com.bellenor.bellenor:id/email_tab"),
                            colors = BellenorSegmentedButtonDefaults.colors(),
                            icon = {},
                            label = {
                                Text(
                                    text = stringResource(R.string.general_email),
                                    fontWeight = if (selectedType == LoginTab.EMAIL) FontWeight.Bold else FontWeight.Normal,
                                    maxLines = 1
                                )
                            }
                        )
                    }
                }

                Box(modifier = Modifier.fillMaxWidth().padding(top = Dimensions.c16)) {
                    // Only the selected tab's editor is composed, so the other tab's focus
                    // requester is detached in the meantime.
                    if (selectedType == LoginTab.PHONE) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            CallingCodeEditor(
                                value = callingCode,
                                onValueChange = { newValue ->
                                    isCallingCodeValid = true
                                    if (newValue.length <= 4) {
                                        // Input longer than four characters is dropped, e.g.
                                        // "+123" is accepted but "+1234" is not; the validity flag
                                        // is reset either way.
                                        callingCode = newValue
                                    }
                                },
                                isValid = isCallingCodeValid,
                                enabled = true,
                                testTag = "com.bellenor.bellenor:id/edit_text",
                                onDropDownClick = onCallingCodeClick
                            )
                            // The field shows a clamped selection and each new value is clamped
                            // too, so the cursor never points past the end of the text.
                            BellenorTextField(
                                value = phoneValue.clampSelection(),
                                onValueChange = { value ->
                                    val newValue = value.clampSelection()
                                    val text = newValue.text
                                    if (PhoneUtils.isValidMobileNumber(text)) {
                                        // A full number was entered, split it into calling code and national number
                                        val countryCallingCode = PhoneUtils.getCountryCallingCode(text)
                                        // Only a positive result replaces the calling code;
                                        // otherwise the current code stays while the national part
                                        // still replaces the field text.
                                        if (countryCallingCode > 0) {
                                            callingCode = "+$countryCallingCode"
                                        }
                                        val nationalNumber = PhoneUtils.getNationalNumber(text)
                                        // The cursor is placed at the end of the shortened text.
                                        phoneValue = TextFieldValue(nationalNumber, TextRange(nationalNumber.length))
                                    } else if (StringUtils.isEmailAddress(text)) {
                                        // Text that is an email address moves to the email tab
                                        // with the cursor at its end, and phoneValue keeps its
                                        // earlier text.
                                        selectedType = LoginTab.EMAIL
                                        emailValue = TextFieldValue(text, TextRange(text.length))
                                    } else {
                                        // Anything else, including partial numbers while typing,
                                        // is stored exactly as typed.
                                        phoneValue = newValue
                                    }
                                    isPhoneValid = true
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = Dimensions.c16)
                                    .focusRequester(phoneNumberFocusRequester)
                                    .testTag("com.bellenor.bellenor:id/phone_number_editor")
                                    .semantics { contentType = ContentType.Username + ContentType.PhoneNumber },
                                enabled = true,
                                textStyle = MaterialTheme.typography.bodyMedium,
                                label = { Text(stringResource(R.string.general_phone_number)) },
                                trailingIcon = if (isPhoneValid) null else {
                                    {
                                        Icon(
                                            imageVector = Icons.Filled.Warning,
                                            contentDescription = null,
                                            tint = MaterialTheme.colorScheme.error
                                        )
                                    }
                                },
                                supportingText = {
                                    Text(
                                        text = if (isPhoneValid) "" else stringResource(R.string.error_invalid_phone_number),
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                },
                                isError = !isPhoneValid,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                singleLine = true,
                            )
                        }
                    } else {
                        // Both editors declare Username content type, so autofill can fill either
                        // one; the cross-tab checks here and in the phone field then route the
                        // filled value to the right tab.
                        BellenorTextField(
                            value = emailValue.clampSelection(),
                            onValueChange = { value ->
                                val newValue = value.clampSelection()
                                val text = newValue.text
                                if (PhoneUtils.isValidMobileNumber(text)) {
                                    // A phone number was entered, switch to the phone tab
                                    selectedType = LoginTab.PHONE
                                    val countryCallingCode = PhoneUtils.getCountryCallingCode(text)
                                    if (countryCallingCode > 0) {
                                        callingCode = "+$countryCallingCode"
                                    }
                                    val nationalNumber = PhoneUtils.getNationalNumber(text)
                                    // The phone field gets the national part with the cursor at
                                    // its end, while emailValue keeps its earlier text.
                                    phoneValue = TextFieldValue(nationalNumber, TextRange(nationalNumber.length))
                                } else {
                                    emailValue = newValue
                                }
                                isEmailValid = true
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusRequester(emailFocusRequester)
                                .testTag("com.bellenor.bellenor:id/email_editor")
                                .semantics { contentType = ContentType.Username + ContentType.EmailAddress },
                            enabled = true,
                            textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                            label = { Text(stringResource(R.string.general_email)) },
                            trailingIcon = if (isEmailValid) null else {
                                {
                                    Icon(
                                        imageVector = Icons.Filled.Warning,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.error
                                    )
                                }
                            },
                            supportingText = {
                                Text(
                                    text = if (isEmailValid) "" else stringResource(R.string.error_invalid_email),
                                    style = MaterialTheme.typography.labelSmall
                                )
                            },
                            isError = !isEmailValid,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                            singleLine = true,
                        )
                    }
                }

                // The password is stored as typed, untrimmed; its length rule is checked only
                // inside login.
                BellenorTextField(
                    value = password,
                    onValueChange = { text ->
                        password = text
                        isPasswordValid = true
                    },
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/password_editor")
                        .fillMaxWidth()
                        .focusRequester(passwordFocusRequester)
                        .semantics { contentType = ContentType.Password },
                    textStyle = MaterialTheme.typography.bodyMedium,
                    label = { Text(stringResource(R.string.general_password)) },
                    trailingIcon = {
                        IconButton(onClick = { showPassword = !showPassword }) {
                            // The eye icon follows showPassword, which also switches the visual
                            // transformation below between masked and plain text.
                            Icon(
                                painter = painterResource(
                                    if (showPassword) R.drawable.round_visibility_black_24 else R.drawable.baseline_visibility_off_black_24
                                ),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    },
                    supportingText = {
                        Text(
                            text = if (isPasswordValid) "" else stringResource(R.string.error_password_too_short),
                            style = MaterialTheme.typography.labelSmall
                        )
                    },
                    isError = !isPasswordValid,
                    visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                )

                Box(
                    modifier = Modifier
                        .padding(top = Dimensions.c24)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Remembered without keys, it reads screen state through captured state
                    // objects when called, so the button and the debug double tap run the same
                    // checks on current values; the label lets each failed check leave the whole
                    // lambda early.
                    val login: () -> Unit = remember {
                        login@{
                            val userIdentifier: UserIdentifier = when (selectedType) {
                                LoginTab.PHONE -> {
                                    // Unlike the forgot-password path, an unparseable code stays
                                    // null and fails here, and this is the only check that returns
                                    // without requesting focus.
                                    val code = callingCode.trim().replace("+", "").toIntOrNull()
                                    isCallingCodeValid = code != null && PhoneUtils.isValidCountryCallingCode(code)
                                    if (!isCallingCodeValid) {
                                        return@login
                                    }
                                    // Not trimmed here, unlike the forgot-password path.
                                    val phone = phoneValue.text
                                    val formatted = PhoneUtils.formatNumberToE164("+$code$phone")
                                    // The same join as above, e.g. 12 and "3456" giving "+123456",
                                    // is both validated and sent.
                                    isPhoneValid = PhoneUtils.isValidMobileNumber(formatted)
                                    if (!isPhoneValid) {
                                        phoneNumberFocusRequester.requestFocus()
                                        return@login
                                    }
                                    // A valid number becomes a PhoneNumber holding the formatted
                                    // string.
                                    PhoneNumber(formatted)
                                }

                                LoginTab.EMAIL -> {
                                    // The raw, untrimmed text is both validated and wrapped in
                                    // Email.
                                    isEmailValid = StringUtils.isEmailAddress(emailValue.text)
                                    if (!isEmailValid) {
                                        emailFocusRequester.requestFocus()
                                        return@login
                                    }
                                    Email(emailValue.text)
                                }
                            }
                            // Checked only after the identifier passes, so a four-character
                            // password such as "abcd" fails while five characters pass; the button
                            // itself only requires a non-empty password.
                            if (password.length < 5) {
                                isPasswordValid = false
                                passwordFocusRequester.requestFocus()
                                return@login
                            }
                            // Committing the autofill session here lets the autofill service offer
                            // to save the entered credentials before the login call.
                            autofillManager?.commit()
                            // Receives the identifier's value, the formatted number or the email
                            // text.
                            BellenorApp.rememberUsername(userIdentifier.value)
                            BellenorApp.isLaunchAfterDeleteAccount = false
                            // Only failures are handled here; success is picked up by the
                            // lifecycle observer once sessionState becomes LOGGED_IN.
                            viewModel.login(userIdentifier, password).onFailure { error ->
                                if (error is TwoFactorAuthRequiredException) {
                                    // The two-factor case is checked before errorKey and forwards
                                    // the identifier plus the token and phone number carried by
                                    // the exception.
                                    currentOnTwoFactorRequired(userIdentifier, error.token, error.phoneNumber)
                                } else {
                                    // The three credential keys open the option dialog, the
                                    // attempts key opens the reset dialog, and any other key falls
                                    // back to a toast.
                                    when (error.errorKey) {
                                        "userDoesntHavePassword", "wrongMsisdnOrPassword", "wrongEmailOrPassword" -> {
                                            showPasswordError = true
                                        }

                                        "outOfLoginAttempts" -> {
                                            showTooManyLogins = true
                                        }

                                        else -> ToastHelper.toastError(error)
                                    }
                                }
                            }
                        }
                    }
                    // The enabled state checks only for non-empty input; format checks happen
                    // inside login.
                    BellenorButton(
                        text = stringResource(R.string.general_action_login),
                        onClick = login,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_login"),
                        type = BellenorButtonType.Secondary,
                        enabled = password.isNotEmpty() && if (selectedType == LoginTab.PHONE) {
                            // The phone tab needs both a calling code and a national number.
                            phoneValue.text.isNotEmpty() && callingCode.isNotEmpty()
                        } else {
                            emailValue.text.isNotEmpty()
                        },
                    )
                    if (AppConfig.LOGGABLE) {
                        // Debug-only gesture area over the login button
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .pointerInput(Unit) {
                                    // A double tap calls the same login lambda as the button.
                                    detectTapGestures(onDoubleTap = { login() })
                                }
                        )
                    }
                }

                // Opens the forgot-password flow with whatever valid identifier the active tab
                // holds at that moment.
                BellenorButton(
                    onClick = onForgotPasswordClick,
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/recover"),
                    type = BellenorButtonType.Primary,
                    variant = BellenorButtonVariant.Ghost,
                ) {
                    Text(stringResource(R.string.reset_password_action))
                }
            }
        }

        // Title, message and switch label are read from selectedType at composition, so they
        // follow the tab that is active.
        if (showPasswordError) {
            val title = if (selectedType == LoginTab.PHONE) {
                stringResource(R.string.error_incorrect_phone_number_or_password_title)
            } else {
                stringResource(R.string.error_incorrect_email_or_password_title)
            }
            val message = if (selectedType == LoginTab.PHONE) {
                stringResource(R.string.error_incorrect_phone_number_or_password_description)
            } else {
                stringResource(R.string.error_incorrect_email_or_password_description)
            }
            val switchAction = if (selectedType == LoginTab.PHONE) {
                stringResource(R.string.error_incorrect_phone_number_or_password_use_email_action)
            } else {
                stringResource(R.string.error_incorrect_email_or_password_use_phone_number_instead)
            }
            // Option order matters: index 0 is the switch action and index 1 the close action, for
            // which onSelect does nothing.
            CommonOptionDialog(
                title,
                message,
                options = listOf(
                    OptionItem(switchAction),
                    OptionItem(stringResource(R.string.general_close))
                ),
                onSelect = { index ->
                    // The first option switches to the other login type
                    if (index == 0) {
                        // The toggle also triggers the tab focus effect, moving focus to the other
                        // editor.
                        selectedType = when (selectedType) {
                            LoginTab.PHONE -> LoginTab.EMAIL
                            LoginTab.EMAIL -> LoginTab.PHONE
                        }
                    }
                },
                onDismiss = { showPasswordError = false }
            )
        }

        // Confirming reuses onForgotPasswordClick, so the reset flow gets the same checked
        // identifier as the recover button.
        if (showTooManyLogins) {
            CommonDialog(
                stringResource(R.string.too_many_unsuccessful_logins_title),
                stringResource(R.string.too_many_unsuccessful_logins_description),
                confirmText = stringResource(R.string.reset_password_action),
                dismissText = stringResource(R.string.general_action_cancel),
                onConfirm = onForgotPasswordClick,
                onDismissRequest = { showTooManyLogins = false }
            )
        }
    }
}

/**
 * Gives the national part of a phone identifier with the cursor at its end; an Email or null
 * identifier gives an empty value.
 */
private fun createPhoneTextFieldValue(identifier: UserIdentifier?): TextFieldValue {
    if (identifier is PhoneNumber) {
        val national = PhoneUtils.getNationalNumber(identifier.value)
        return TextFieldValue(national, TextRange(national.length))
    }
    return TextFieldValue()
}

/**
 * Copies an email identifier whole with the cursor at its end; any other identifier or null gives
 * an empty value.
 */
private fun createEmailTextFieldValue(identifier: UserIdentifier?): TextFieldValue {
    if (identifier is Email) {
        return TextFieldValue(identifier.value, TextRange(identifier.value.length))
    }
    return TextFieldValue()
}

/**
 * A phone identifier with a positive calling code yields a plus sign and that code, e.g. 12 gives
 * "+12"; a non-positive code, another identifier type or null falls back to the default.
 */
private fun createCallingCode(identifier: UserIdentifier?, preview: Boolean): String {
    return if (identifier is PhoneNumber) {
        val callingCode = PhoneUtils.getCountryCallingCode(identifier.value)
        if (callingCode > 0) {
            val result = "+$callingCode"
            result
        } else getDefaultCallingCode(preview)
    } else getDefaultCallingCode(preview)
}

/**
 * Uses a fixed region code in previews in place of SystemUtil.defaultCountryIso2, and prefixes the
 * numeric result with a plus sign.
 */
private fun getDefaultCallingCode(isPreview: Boolean): String =
    "+" + PhoneUtils.getCountryCodeForRegion(if (isPreview) "NO" else SystemUtil.defaultCountryIso2()).toString()

/**
 * Coerces both selection ends into the range 0 to the text length, e.g. text "abc" with selection
 * 5..5 becomes 3..3; when nothing changes the same instance is returned, with no copy.
 */
private fun TextFieldValue.clampSelection(): TextFieldValue {
    val length = text.length
    val start = selection.start.coerceIn(0, length)
    val end = selection.end.coerceIn(0, length)
    return if (start == selection.start && end == selection.end) {
        this
    } else {
        copy(selection = TextRange(start, end))
    }
}

/**
 * Shows the screen with every parameter at its default, so no identifier is pre-filled and the
 * calling code comes from the preview branch.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun Preview() {
    BellenorTheme {
        LoginScreen()
    }
}
