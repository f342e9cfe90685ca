/*
 * Renders the first account-creation step as a scrollable form, and on Next validates the input,
 * builds a RegistrationRequest and sends it through the OnboardingViewModel. Two route flags
 * decide the layout: the entrance decides whether name fields are shown and required, and
 * registerWithoutPhone decides whether the calling-code and phone row appears. Each edit updates
 * its own state and then calls updateNextEnabled, so the Next button is enabled only while every
 * required field is non-empty. Validation on click stops at the first failing check. Success hands
 * the request and response to the caller, and failures map to specific dialogs or a generic toast.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorApp
import com.bellenor.compose.components.CallingCodeEditor
import com.bellenor.compose.components.CommonSwitch
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.OnBoardingEntrance
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.auth.RegistrationMethod
import com.bellenor.sdk.domain.model.auth.RegistrationRequest
import com.bellenor.sdk.domain.model.auth.RegistrationResponse
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.bellenor.R
import com.bellenor.utils.NameUtils
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.utils.SysUtils
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.IntentHelper
import com.bellenor.vm.OnboardingViewModel
import io.ktor.http.HttpStatusCode

/**
 * Length cap on first name, last name and email. An edit that would make the text longer than this
 * is dropped whole and not truncated, so pasting 300 characters into an empty field leaves it
 * empty.
 */
private const val MAX_LENGTH = 255

/**
 * The callbacks leave navigation to the caller. onRegisterWithoutPhone receives first name, last
 * name, email and password in that order. onCallingCodeClick is passed to the calling-code editor.
 * onRegistered receives the request and the server response after a successful registration.
 */
@Composable
fun CreateAccountStep1Screen(
    step: BellenorRoute.CreateAccountStep1,
    viewModel: OnboardingViewModel = viewModel(),
    initialCallingCode: String? = null,
    onRegisterWithoutPhone: (String, String, String, String) -> Unit = { _, _, _, _ -> },
    onCallingCodeClick: () -> Unit = {},
    onRegistered: (RegistrationRequest, RegistrationResponse) -> Unit = { _, _ -> },
    onBack: () -> Unit,
) {
    // Checked so that previews get a fixed default calling code and avoid the system region
    // lookup.
    val isPreview = LocalInspectionMode.current
    // Read here because the click and failure lambdas below are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.create_group_nav_title),
                navigationIcon = onBack,
            )
        },
    ) { callback ->
        var firstName by rememberSaveable { mutableStateOf(step.firstName ?: "") }
        // Names, email and password start from the route's values, so returning to this step with
        // a filled route restores them.
        var lastName by rememberSaveable { mutableStateOf(step.lastName ?: "") }
        var showInvalidNameDialog by rememberSaveable { mutableStateOf(false) }
        var phoneNumber by rememberSaveable { mutableStateOf("") }
        // The validity flags use remember rather than rememberSaveable. After recreation they
        // reset to true, so error styling is cleared until the next Next press.
        var isPhoneValid by remember { mutableStateOf(true) }
        var email by rememberSaveable { mutableStateOf(step.email ?: "") }
        var isEmailValid by remember { mutableStateOf(true) }
        var password by rememberSaveable { mutableStateOf(step.password ?: "") }
        var passwordVisible by rememberSaveable { mutableStateOf(false) }
        var isPasswordValid by remember { mutableStateOf(true) }
        var showPasswordEmptyDialog by rememberSaveable { mutableStateOf(false) }
        // Starts from the device region's calling code, and the LaunchedEffect below may replace
        // it.
        var callingCode by rememberSaveable { mutableStateOf(getDefaultCallingCode(isPreview)) }
        var isCallingCodeValid by remember { mutableStateOf(true) }
        // Internal marketing consent defaults to on and external consent defaults to off. Both are
        // sent as-is in the request.
        var marketingConsentInternal by rememberSaveable { mutableStateOf(true) }
        var marketingConsentExternal by rememberSaveable { mutableStateOf(false) }
        // Saved so the button keeps its state across recreation. The LaunchedEffect also
        // recomputes it.
        var nextEnabled by rememberSaveable { mutableStateOf(false) }
        // These wrap the caller's callbacks so the failure handler and the link listener, which
        // can run after recomposition, always call the latest callbacks passed in.
        val currentOnRegistered by rememberUpdatedState(onRegistered)
        val currentOnRegisterWithoutPhone by rememberUpdatedState(onRegisterWithoutPhone)

        // Each requester works only while its field is composed. firstNameFocus is attached only
        // for the create-group entrance, and callingCodeFocus and phoneFocus only when the phone
        // row is shown, which matches where they are requested.
        val firstNameFocus = remember { FocusRequester() }
        val callingCodeFocus = remember { FocusRequester() }
        val phoneFocus = remember { FocusRequester() }
        val emailFocus = remember { FocusRequester() }
        val passwordFocus = remember { FocusRequester() }

        // Enables the next button once every required field has some input
        val updateNextEnabled: () -> Unit = remember {
            {
                // Reads the current field states each time it runs, so every onValueChange that
                // changes a required field must call it after assigning the new value. Otherwise
                // the button lags one edit behind.
                nextEnabled = checkRequiredFieldsNotEmpty(
                    step.registerWithoutPhone,
                    step.entrance == OnBoardingEntrance.CREATE_GROUP,
                    firstName,
                    lastName,
                    phoneNumber,
                    email,
                    password,
                )
            }
        }

        // Runs each time this composable enters composition, including after recreation, so a
        // non-empty initialCallingCode overrides even a restored calling code.
        LaunchedEffect(Unit) {
            if (!step.registerWithoutPhone && !initialCallingCode.isNullOrEmpty()) {
                // Applied only when the phone row is shown, because otherwise the calling code is
                // never used.
                callingCode = initialCallingCode
            }
            // Needed because fields prefilled from the route never go through onValueChange. A
            // route carrying every required value should enable Next immediately.
            updateNextEnabled()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .navigationBarsPadding()
                .padding(Dimensions.c16)
                .verticalScroll(rememberScrollState()),
        ) {
            // Any entrance other than JOIN_GROUP gets the setup-account title.
            val title = if (step.entrance == OnBoardingEntrance.JOIN_GROUP) {
                stringResource(R.string.general_action_register_2)
            } else {
                stringResource(R.string.on_boarding_setup_account)
            }
            Text(
                text = title,
                modifier = Modifier.testTag("com.bellenor.bellenor:id/top_title"),
                style = MaterialTheme.typography.headlineLarge,
            )
            // The extra description appears only on the join-group path.
            if (step.entrance == OnBoardingEntrance.JOIN_GROUP) {
                Text(
                    text = stringResource(R.string.on_boarding_create_account_desc),
                    modifier = Modifier
                        .testTag("com.bellenor.bellenor:id/top_desc")
                        .padding(top = Dimensions.c8),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Names are collected and required only when creating a group. For other entrances the
            // request sends null names.
            if (step.entrance == OnBoardingEntrance.CREATE_GROUP) {
                BellenorTextField(
                    value = firstName,
                    onValueChange = {
                        if (it.length <= MAX_LENGTH) {
                            // The assignment comes before updateNextEnabled so the check sees the
                            // new value.
                            firstName = it
                            updateNextEnabled()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(firstNameFocus)
                        .padding(top = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/first_name_editor"),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                    label = { Text(stringResource(R.string.first_name)) },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Next,
                    ),
                    singleLine = true,
                )
                BellenorTextField(
                    value = lastName,
                    onValueChange = {
                        if (it.length <= MAX_LENGTH) {
                            lastName = it
                            updateNextEnabled()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/last_name_editor"),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                    label = { Text(stringResource(R.string.last_name)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    singleLine = true,
                )
            }
            // The calling-code and phone row is left out entirely when registering by email only.
            // The phone value is then never validated or sent.
            if (!step.registerWithoutPhone) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/phone_input"),
                ) {
                    // Parameters are positional: modifier, value, change handler, validity, a
                    // flag, a test tag and the click callback.
                    CallingCodeEditor(
                        Modifier.focusRequester(callingCodeFocus),
                        callingCode,
                        {
                            // The validity flag is cleared on every edit, even when the edit is
                            // rejected. Input longer than 4 characters is ignored, so "+123" is
                            // accepted and "+1234" keeps the previous value. The calling code is
                            // not part of the Next-enabled check.
                            isCallingCodeValid = true
                            if (it.length <= 4) {
                                callingCode = it
                            }
                        },
                        isCallingCodeValid,
                        true,
                        "com.bellenor.bellenor:id/edit_text",
                        onCallingCodeClick,
                    )
                    // The phone number has no length cap. It is combined with the calling code
                    // only on Next.
                    BellenorTextField(
                        value = phoneNumber,
                        onValueChange = {
                            phoneNumber = it
                            isPhoneValid = true
                            updateNextEnabled()
                        },
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Dimensions.c16)
                            .focusRequester(phoneFocus)
                            .testTag("com.bellenor.bellenor:id/phone_number_editor"),
                        enabled = true,
                        textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                        label = { Text(stringResource(R.string.phone_number)) },
                        trailingIcon = if (isPhoneValid) null else {
                            {
                                // The warning icon and the error text appear only after a failed
                                // Next press, and typing clears them.
                                Icon(
                                    Icons.Filled.Warning,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.error,
                                )
                            }
                        },
                        supportingText = {
                            Text(
                                text = if (isPhoneValid) "" else stringResource(R.string.error_invalid_phone_number),
                                style = MaterialTheme.typography.labelSmall,
                            )
                        },
                        isError = !isPhoneValid,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                    )
                }
            }
            // The email field is always shown and always required.
            BellenorTextField(
                value = email,
                onValueChange = {
                    if (it.length <= MAX_LENGTH) {
                        // Any edit clears the invalid-email state.
                        email = it
                        isEmailValid = true
                        updateNextEnabled()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(emailFocus)
                    .padding(top = if (step.registerWithoutPhone) Dimensions.c16 else Dimensions.c0)
                    .testTag("com.bellenor.bellenor:id/email_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                label = { Text(stringResource(R.string.email)) },
                trailingIcon = if (isEmailValid) null else {
                    {
                        Icon(
                            Icons.Filled.Warning,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.error,
                        )
                    }
                },
                supportingText = {
                    Text(
                        text = if (isEmailValid) "" else stringResource(R.string.error_invalid_email),
                        style = MaterialTheme.typography.labelSmall,
                    )
                },
                isError = !isEmailValid,
                singleLine = true,
            )
            // The password has no length cap and is not trimmed. Its minimum length is checked
            // only on Next.
            BellenorTextField(
                value = password,
                onValueChange = {
                    password = it
                    isPasswordValid = true
                    updateNextEnabled()
                },
                modifier = Modifier
                    .testTag("com.bellenor.bellenor:id/password_editor")
                    .fillMaxWidth()
                    .focusRequester(passwordFocus)
                    .semantics { contentType = ContentType.NewPassword },
                textStyle = MaterialTheme.typography.bodyMedium,
                label = { Text(stringResource(R.string.password)) },
                trailingIcon = {
                    IconButton({ passwordVisible = !passwordVisible }) {
                        // The toggle only changes the visual transformation below and never the
                        // stored value.
                        Icon(
                            painter = painterResource(
                                if (passwordVisible) R.drawable.round_visibility_black_24 else R.drawable.baseline_visibility_off_black_24
                            ),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                },
                supportingText = {
                    Text(
                        text = if (isPasswordValid) "" else stringResource(R.string.onboarding_password_to_short_warning),
                        style = MaterialTheme.typography.labelSmall,
                    )
                },
                isError = !isPasswordValid,
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )
            // The two consent switches only update local state that goes into the request and are
            // not part of validation.
            Row(
                modifier = Modifier.padding(top = Dimensions.c8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.marketing_consent_internal_description),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                CommonSwitch(
                    marketingConsentInternal,
                    Modifier.testTag("com.bellenor.bellenor:id/marketing_consent_internal_switch"),
                ) { marketingConsentInternal = it }
            }
            Row(
                modifier = Modifier.padding(top = Dimensions.c8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.marketing_consent_external_description),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                CommonSwitch(
                    marketingConsentExternal,
                    Modifier.testTag("com.bellenor.bellenor:id/marketing_consent_external_switch"),
                ) { marketingConsentExternal = it }
            }
            // The click handler checks, in order: names, calling code, phone, email, password
            // length and blank password. Each failure flags or focuses its field and returns, so
            // only the first problem is shown per press.
            PrimaryButton(
                stringResource(R.string.general_next),
                Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/button_register"),
                nextEnabled,
            ) {
                // The trimmed names are used for both the validity check and the request. The
                // email is sent untrimmed.
                val trimmedFirstName = firstName.trim()
                val trimmedLastName = lastName.trim()
                if (step.entrance == OnBoardingEntrance.CREATE_GROUP &&
                    NameUtils.isInvalidUserName(trimmedFirstName, trimmedLastName)
                ) {
                    // The dialog's dismiss action moves focus back to the first name field.
                    showInvalidNameDialog = true
                    return@PrimaryButton
                }
                // Stays null when registering without a phone, which makes getRegistrationMethod
                // choose EMAIL.
                var phone: String? = null
                if (!step.registerWithoutPhone) {
                    // Only surrounding spaces and plus signs are stripped before parsing. For
                    // example, " +44" becomes 44, while "4a" fails to parse and is treated as
                    // invalid.
                    val code = callingCode.trim().replace("+", "").toIntOrNull()
                    isCallingCodeValid = code != null && PhoneUtils.isValidCountryCallingCode(code)
                    if (!isCallingCodeValid) {
                        // In auto-test builds the focus requests are skipped here and in every
                        // later check.
                        if (!AppConfig.FOR_AUTO_TEST) {
                            callingCodeFocus.requestFocus()
                        }
                        return@PrimaryButton
                    }
                    // The raw typed number is appended to the parsed code. With code 44 and
                    // "7700900123" this gives "+447700900123" before formatting, and validity is
                    // checked on the formatted result.
                    phone = PhoneUtils.formatNumberToE164("+" + code + phoneNumber)
                    isPhoneValid = PhoneUtils.isValidMobileNumber(phone)
                    if (!isPhoneValid) {
                        if (!AppConfig.FOR_AUTO_TEST) {
                            phoneFocus.requestFocus()
                        }
                        return@PrimaryButton
                    }
                }
                // Email format is checked only after the phone checks pass, so a bad phone hides
                // an email error.
                if (!StringUtils.isEmailAddress(email)) {
                    isEmailValid = false
                    if (!AppConfig.FOR_AUTO_TEST) {
                        emailFocus.requestFocus()
                    }
                    return@PrimaryButton
                }
                // Eight characters is the minimum. A shorter password sets the inline warning
                // rather than opening a dialog.
                if (password.length < 8) {
                    isPasswordValid = false
                    if (!AppConfig.FOR_AUTO_TEST) {
                        passwordFocus.requestFocus()
                    }
                    return@PrimaryButton
                }
                // Reached only by a password of 8 or more whitespace characters, which shows a
                // dialog instead of the inline warning.
                if (password.isBlank()) {
                    showPasswordEmptyDialog = true
                    return@PrimaryButton
                }
                // Arguments are positional: method, phone, email, password, first name, last name,
                // locale and the two consents. Names are null outside the create-group entrance.
                val request = RegistrationRequest(
                    getRegistrationMethod(step, phone, email),
                    phone,
                    email,
                    password,
                    if (step.entrance == OnBoardingEntrance.CREATE_GROUP) trimmedFirstName else null,
                    if (step.entrance == OnBoardingEntrance.CREATE_GROUP) trimmedLastName else null,
                    SysUtils.getLocale(),
                    marketingConsentInternal,
                    marketingConsentExternal,
                )
                // The stored username follows the chosen method: the email for EMAIL and the
                // formatted phone otherwise.
                val username = if (request.method == RegistrationMethod.EMAIL) request.email else request.phoneNumber
                // The username and the request are stored before the call is made, so they stay
                // set even if registration fails.
                BellenorApp.rememberUsername(username)
                viewModel.registrationRequest = request
                // The scaffold's callback is passed to the view model together with the request.
                viewModel.requestRegistration(request, callback)
                    .onSuccess { response ->
                        viewModel.registrationResponse = response
                        // The response is stored on the view model before the caller is notified.
                        currentOnRegistered(request, response)
                    }
                    .onFailure { e ->
                        if (e is ApiFailureException) {
                            // Only API failures with a 400 or 429 status get special handling. A
                            // 400 with any other error key, any other status and any other
                            // exception type all fall through to the generic toast.
                            val error = e.error
                            if (e.status == HttpStatusCode.BadRequest) {
                                if (error.errorKey == "passwordValidationError") {
                                    Alerts.showPasswordValidationError(context, error)
                                    return@onFailure
                                }
                            } else if (e.status == HttpStatusCode.TooManyRequests) {
                                // Every 429 branch returns, so throttling never also shows the
                                // toast. For phone registration the dialog's action switches to
                                // the no-phone path with the current values.
                                if (error.errorKey == "resendTooSoon") {
                                    Errors.showRequestCodeTooSoon(context)
                                } else if (request.method == RegistrationMethod.EMAIL) {
                                    Errors.showThrottleCodeError(context, true)
                                } else {
                                    Errors.showThrottleSMSCodeError(context) {
                                        currentOnRegisterWithoutPhone(firstName, lastName, email, password)
                                    }
                                }
                                return@onFailure
                            }
                        }
                        Alerts.toastInvalidEmailOrPhoneError(e)
                    }
            }
            // Offered only while the phone row is shown. It hands the current values to the
            // no-phone path without validating them.
            if (!step.registerWithoutPhone) {
                // The replace inserts "<br>" before every "<highlight>" marker in the resource
                // text.
                HighlightText(
                    stringResource(R.string.onboarding_register_without_phone_number)
                        .replace("<highlight>", "<br><highlight>"),
                    LinkInteractionListener {
                        currentOnRegisterWithoutPhone(firstName, lastName, email, password)
                    },
                ) { text ->
                    Text(text = text, style = MaterialTheme.typography.bodyMedium)
                }
            }
            // The built text carries clickable ranges that open the terms and privacy pages.
            Text(
                text = buildPrivacyText(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/privacy"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // These dialogs sit outside the scrolling column, and each clears its own flag when
        // dismissed.
        if (showInvalidNameDialog) {
            CommonDialog(
                stringResource(R.string.error_invalid_name_title),
                stringResource(R.string.error_invalid_name_description, 50, "/\\.:+%"),
                stringResource(R.string.general_ok),
            ) {
                if (!AppConfig.FOR_AUTO_TEST) {
                    firstNameFocus.requestFocus()
                }
                showInvalidNameDialog = false
            }
        }
        // Shown only for a whitespace-only password that passed the length check.
        if (showPasswordEmptyDialog) {
            CommonDialog(
                null,
                stringResource(R.string.error_password_empty),
                stringResource(R.string.general_ok),
            ) {
                if (!AppConfig.FOR_AUTO_TEST) {
                    passwordFocus.requestFocus()
                }
                showPasswordEmptyDialog = false
            }
        }
    }
}

// Terms of use and privacy text with both parts clickable
@Composable
private fun buildPrivacyText(): AnnotatedString = buildAnnotatedString {
    // The context is read at composition time because the listeners run later, outside
    // composition.
    val context = LocalContext.current
    val termsOfUse = stringResource(R.string.register_description_link_terms_of_use)
    val privacy = stringResource(R.string.register_description_link_privacy)
    // The link texts are formatted into the description, and each link's range is then found by
    // searching the description for the text.
    val description = stringResource(R.string.register_description, termsOfUse, privacy)
    append(description)
    val termsStyles = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.primary))
    val termsListener = LinkInteractionListener { IntentHelper.showTermsOfUse(context) }
    val termsLink = LinkAnnotation.Clickable(termsOfUse, termsStyles, termsListener)
    // Uses the first occurrence of the text. For example, with description "Read Terms and
    // Privacy" and link text "Terms", the range is 5 to 10.
    val termsStart = description.indexOf(termsOfUse)
    addLink(termsLink, termsStart, termsStart + termsOfUse.length)
    val privacyStyles = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.primary))
    val privacyListener = LinkInteractionListener { IntentHelper.showPrivacy(context) }
    val privacyLink = LinkAnnotation.Clickable(privacy, privacyStyles, privacyListener)
    // The privacy range is searched independently of the terms range, using the same
    // first-occurrence rule.
    val privacyStart = description.indexOf(privacy)
    addLink(privacyLink, privacyStart, privacyStart + privacy.length)
}

/**
 * Checks emptiness only, so a field holding just spaces counts as filled. Format and length are
 * left to the Next click.
 */
private fun checkRequiredFieldsNotEmpty(
    isWithoutPhone: Boolean,
    isFromCreatingGroup: Boolean,
    firstName: String,
    lastName: String,
    phoneNumber: String,
    email: String,
    password: String,
): Boolean {
    // Password and email are always required. For example, an email-only registration from the
    // join-group entrance checks just these two.
    val list = mutableListOf(password)
    list.add(email)
    // The phone is required only when the phone row is shown.
    if (!isWithoutPhone) {
        list.add(phoneNumber)
    }
    // Names are required only on the create-group entrance, matching where the name fields are
    // rendered.
    if (isFromCreatingGroup) {
        list.add(firstName)
        list.add(lastName)
    }
    // Returns true only if every collected value has at least one character.
    return list.all { it.isNotEmpty() }
}

/**
 * Prefixes "+" to the numeric calling code of a region. The region is a fixed code in previews and
 * the device's default region otherwise, so a code of 1 yields "+1".
 */
private fun getDefaultCallingCode(isPreview: Boolean): String {
    return "+" + PhoneUtils.getCountryCodeForRegion(if (isPreview) "NO" else SystemUtil.defaultCountryIso2()).toString()
}

/**
 * Picks the method only from the route flag and whether a phone was produced.
 */
private fun getRegistrationMethod(
    route: BellenorRoute.CreateAccountStep1,
    phone: String?,
    email: String?,
): RegistrationMethod {
    // Registration without a phone always uses email.
    if (route.registerWithoutPhone) {
        return RegistrationMethod.EMAIL
    }
    // With the phone shown the code goes to the phone; the email is sent along with it.
    if (phone.isNullOrEmpty()) {
        return RegistrationMethod.EMAIL
    }
    return RegistrationMethod.PHONE
}

/**
 * Supplies only the entrance, so the create-group layout renders with name fields and all other
 * route values at their defaults.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCreateAccountStep1Screen() {
    // Wrapped in the app theme so the MaterialTheme colours and typography resolve as they do in
    // the app.
    BellenorTheme {
        CreateAccountStep1Screen(
            step = BellenorRoute.CreateAccountStep1(entrance = OnBoardingEntrance.CREATE_GROUP),
            onBack = {},
        )
    }
}
