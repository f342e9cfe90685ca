/*
 * Shows a code-entry screen shared by several verification flows: a header picked by
 * VerificationType, a numeric code field, a confirm button and a timed note about resending. The
 * button passes the typed code, the current token and the scaffold's callback to the view model's
 * verifyCode. On success the result goes to validateSuccess. On failure the field is cleared and
 * either tfaRequired is raised or an error is stored that shows ValidateCodeAlert. ValidateNote
 * runs a countdown keyed on PageState and reports when it ends; the screen then moves to RESEND,
 * or after the last round to a support or email option, and each successful resend replaces the
 * token kept in currentToken.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.CommonSendVerificationCodeDialog
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.PrimaryButton
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.alert.SendVerifyCodeAlert
import com.bellenor.compose.components.alert.ValidateCodeAlert
import com.bellenor.compose.components.alert.VerificationType
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.exception.TwoFactorAuthRequiredException
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.bellenor.R
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.SysUtils
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.validate.BaseValidateCodeViewModel
import kotlinx.coroutines.delay

/**
 * Holds all screen state in remember blocks, so code, resend rounds, page state, errors and token
 * survive recomposition but start fresh each time the screen enters composition.
 */
@Composable
fun <T> ValidateCodeScreen(
    viewModel: BaseValidateCodeViewModel<T>,
    type: VerificationType,
    identifier: UserIdentifier,
    token: String?,
    tfaPhoneNumber: String? = null,
    enterFromGroup: Boolean = false,
    tfaRequired: (UserIdentifier, String, String) -> Unit = { _, _, _ -> },
    onUseEmailClick: () -> Unit = {},
    onResetPasswordClick: () -> Unit = {},
    validateSuccess: (VerificationType, Any?) -> Unit = { _, _ -> },
    onBack: () -> Unit
) {
    // Read through .value at click time, so the button's handlers call the latest validateSuccess
    // the caller passed, not the one captured when the lambda was first built.
    val currentValidateSuccess = rememberUpdatedState(validateSuccess)
    val currentTfaRequired = rememberUpdatedState(tfaRequired)

    // Typed code; emptied after every failed verification, which also disables the button until
    // the user types again.
    val code = remember { mutableStateOf("") }
    // Countdown rounds left. Starting at 2, the first finished countdown leaves 1 and shows
    // RESEND; the countdown after a successful resend leaves 0 and ends resending.
    val resendTimes = remember { mutableIntStateOf(2) }
    // Starts in COUNTDOWN, so ValidateNote begins its silent wait as soon as the screen appears.
    val pageState = remember { mutableStateOf(PageState.COUNTDOWN) }
    // A non-null value shows ValidateCodeAlert; the alert's onResult sets it back to null.
    val validateCodeError = remember { mutableStateOf<BellenorError?>(null) }
    // A non-null value shows SendVerifyCodeAlert; it is cleared the same way as validateCodeError.
    val sendCodeError = remember { mutableStateOf<BellenorError?>(null) }
    val displayResendDialog = remember { mutableStateOf(false) }
    // Seeded once from the token argument, because remember has no key, so a later token argument
    // is ignored; each successful resend overwrites it and verifyCode always reads the current
    // value.
    val currentToken = remember { mutableStateOf<String?>(token) }

    // Keyed on Unit, so it runs once per entry into composition and logs entry only for the
    // VERIFY_PHONE flow.
    LaunchedEffect(Unit) {
        if (type == VerificationType.VERIFY_PHONE) {
            BellenorAnalytics.getInstance().enterVerifyPhoneNumber(enterFromGroup)
        }
    }

    ProgressScaffold(
        topBar = {
            val title = when (type) {
                // Types not matched here, such as VERIFY_PHONE, fall to the else branch and get an
                // empty title.
                VerificationType.RESET_PASSWORD_PHONE, VerificationType.RESET_PASSWORD_EMAIL -> stringResource(
                    id = R.string.title_forget_password
                )

                VerificationType.TFA_LOGIN -> stringResource(R.string.general_action_login)
                VerificationType.TFA_DISABLE -> stringResource(id = R.string.tfa_action_disable)
                VerificationType.TFA_ENABLE -> stringResource(R.string.tfa_enable_navigation_title)
                else -> ""
            }
            BellenorTopBar(
                title = title,
                navigationIcon = onBack
            )
        }
    ) { callback ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TFA types get a left-aligned title and a sent-to line; every other type gets a
            // centred description with the destination below it.
            when (type) {
                VerificationType.TFA_LOGIN,
                VerificationType.TFA_REGISTER,
                VerificationType.TFA_RESET_PASSWORD,
                VerificationType.TFA_ENABLE,
                VerificationType.TFA_DISABLE -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = Dimensions.c10,
                                bottom = Dimensions.c32
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Register and reset-password TFA flows use the settings section title;
                        // login, enable and disable use the verification title.
                        val titleText = when (type) {
                            VerificationType.TFA_REGISTER,
                            VerificationType.TFA_RESET_PASSWORD -> stringResource(R.string.tfa_settings_section_title)

                            else -> stringResource(R.string.tfa_verification_title)
                        }
                        Text(
                            text = titleText,
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Bold,
                            fontSize = 34.sp
                        )
                        // The placeholder gets tfaPhoneNumber, or an empty string when it is null.
                        Text(
                            text = stringResource(
                                R.string.tfa_code_sent_description,
                                tfaPhoneNumber ?: ""
                            ),
                            modifier = Modifier.padding(top = Dimensions.c6),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }

                else -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = Dimensions.c10,
                                bottom = Dimensions.c32
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.register_validate_description_title),
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // Phone numbers are reformatted with separators through PhoneUtils; other
                        // identifiers are shown as stored.
                        val destination = if (identifier is PhoneNumber) {
                            PhoneUtils.formatPhoneNumberWithSeparator(identifier.value)
                        } else {
                            identifier.value
                        }
                        Text(
                            text = destination!!,
                            modifier = Modifier
                                .padding(top = Dimensions.c6)
                                .testTag("com.bellenor.bellenor:id/dest"),
                            color = MaterialTheme.colorScheme.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                }
            }
            // The numeric keyboard is only a hint, so the value is passed to verifyCode as a plain
            // string without any check on its length or content.
            BellenorTextField(
                value = code.value,
                onValueChange = { code.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("com.bellenor.bellenor:id/code_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground
                ),
                label = {
                    Text(text = stringResource(R.string.register_validate_code_hint))
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // Picks the button label from the type: login for TFA login, confirm for TFA register
            // and phone verification, and next for the rest.
            val buttonText = when (type) {
                VerificationType.TFA_LOGIN -> stringResource(R.string.general_action_login)
                VerificationType.TFA_REGISTER,
                VerificationType.VERIFY_PHONE -> stringResource(R.string.general_action_confirm)

                else -> stringResource(R.string.general_next)
            }
            // Only enabled while the field holds at least one character.
            PrimaryButton(
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.c32),
                testTag = "com.bellenor.bellenor:id/button_validate",
                enabled = code.value.isNotEmpty(),
                onClick = {
                    viewModel.verifyCode(
                        identifier,
                        code.value,
                        currentToken.value,
                        callback
                    ).onSuccess {
                        // The phone-verified event is logged only for VERIFY_PHONE, with the same
                        // enterFromGroup flag used for the entry event.
                        if (type == VerificationType.VERIFY_PHONE) {
                            BellenorAnalytics.getInstance().phoneNumberVerified(enterFromGroup)
                        }
                        // Passes the type and whatever value verifyCode succeeded with, so the
                        // caller decides where to go next.
                        currentValidateSuccess.value.invoke(type, it)
                    }.onFailure {
                        // Clearing first means the field is empty whether the failure ends in a
                        // TFA hand-off or an alert.
                        code.value = ""
                        when (type) {
                            VerificationType.RESET_PASSWORD_EMAIL,
                            VerificationType.RESET_PASSWORD_PHONE -> {
                                // Only reset-password flows treat TwoFactorAuthRequiredException
                                // as a hand-off, passing the exception's phone number and token
                                // on; in other flows the same exception becomes an alert.
                                if (it is TwoFactorAuthRequiredException) {
                                    currentTfaRequired.value.invoke(
                                        identifier,
                                        it.phoneNumber,
                                        it.token
                                    )
                                } else {
                                    validateCodeError.value = it.asBellenorError()
                                }
                            }

                            else -> {
                                validateCodeError.value = it.asBellenorError()
                            }
                        }
                    }
                }
            )
            // When a countdown ends, one round is used. If any rounds remain the note offers
            // RESEND. Otherwise VERIFY_PHONE_FOR_REGISTER gets USE_EMAIL_INSTEAD and every other
            // type gets CONTACT_SUPPORT.
            ValidateNote(
                state = pageState.value,
                onResend = {
                    displayResendDialog.value = true
                },
                onUseEmailInstead = onUseEmailClick,
                onResendCountdownFinished = {
                    resendTimes.intValue--
                    pageState.value = if (resendTimes.intValue > 0) {
                        PageState.RESEND
                    } else {
                        if (type == VerificationType.VERIFY_PHONE_FOR_REGISTER) {
                            PageState.USE_EMAIL_INSTEAD
                        } else {
                            PageState.CONTACT_SUPPORT
                        }
                    }
                }
            )
            // The dialog stays up until its onDismiss runs; a send alone does not hide it.
            if (displayResendDialog.value) {
                // TFA flows show the stored TFA phone number in the dialog, or an empty number
                // when it is null, while other flows show the original identifier.
                val resendIdentifier = if (type.isTfa()) {
                    PhoneNumber(tfaPhoneNumber ?: "")
                } else {
                    identifier
                }
                CommonSendVerificationCodeDialog(
                    identifier = resendIdentifier,
                    showDialog = true,
                    onSend = {
                        viewModel.sendCode(
                            identifier,
                            currentToken.value,
                            callback
                        ).onSuccess {
                            // A null token from sendCode is stored as an empty string, not null,
                            // and later verifications send that value.
                            currentToken.value = it ?: ""
                            ToastHelper.toastCheckmark()
                            // Moving back to COUNTDOWN restarts ValidateNote's effect, including
                            // the initial silent wait.
                            pageState.value = PageState.COUNTDOWN
                        }.onFailure {
                            // This local code shadows the code-field state only inside the failure
                            // handler.
                            val code = it.asBellenorError().code
                            // Codes 409 or 429 switch to TOO_MANY_REQUESTS, where ValidateNote
                            // shows no note or countdown, so no further resend is offered. The
                            // error alert below is raised for every failure.
                            if (code == 409 || code == 429) {
                                pageState.value = PageState.TOO_MANY_REQUESTS
                            }
                            sendCodeError.value = it.asBellenorError()
                        }
                    },
                    onDismiss = {
                        displayResendDialog.value = false
                    }
                )
            }
            // The alert gets true as its third argument, and a successful result leaves the screen
            // through onBack.
            sendCodeError.value?.let {
                SendVerifyCodeAlert(
                    type,
                    it,
                    true,
                    onResult = { success ->
                        sendCodeError.value = null
                        if (success) onBack()
                    }
                )
            }
            // The reset-password handler is passed through so the alert can offer that route.
            validateCodeError.value?.let {
                ValidateCodeAlert(
                    verificationType = type,
                    bellenorError = it,
                    onResetPasswordClick = onResetPasswordClick,
                    onResult = { success ->
                        validateCodeError.value = null
                        if (success) onBack()
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ValidateCodeScreenPreview() {
    BellenorTheme {
    }
}

@Composable
private fun ValidateNote(
    state: PageState,
    onResend: () -> Unit,
    onUseEmailInstead: () -> Unit,
    onResendCountdownFinished: () -> Unit
) {
    // Captured here because SysUtils.sendMail needs a Context inside a click lambda, where
    // composition locals cannot be read.
    val context = LocalContext.current
    // Suffix added to the countdown line, such as "(12)", or empty when no ticks are running.
    val countdownText = remember { mutableStateOf("") }
    // Lets the long-running effect call the newest callback even though the effect is not
    // restarted when the callback changes.
    val rOnCountdownFinished = rememberUpdatedState(onResendCountdownFinished)

    // Keyed on state, so each state change cancels a running countdown and starts this block again
    // for the new state.
    LaunchedEffect(state) {
        when (state) {
            PageState.COUNTDOWN -> {
                // The visible countdown only starts after an initial silent wait
                delay(15000)
                // With a 15000 ms wait and then 40 one-second ticks, the callback fires about 55
                // seconds after COUNTDOWN begins, showing "(40)" down to "(1)".
                for (i in 40 downTo 1) {
                    countdownText.value = "($i)"
                    delay(1000)
                }
                countdownText.value = ""
                // Runs only if the loop finishes; a state change during the wait or ticks cancels
                // the coroutine before this line.
                rOnCountdownFinished.value.invoke()
            }

            else -> {
                // Clears any suffix left over when the state changes in the middle of a countdown.
                countdownText.value = ""
            }
        }
    }

    val noteRawText: String?
    val onClick: () -> Unit
    // Chooses the highlighted note and its action; the states without a note get a null text and
    // an empty action.
    when (state) {
        PageState.RESEND -> {
            noteRawText = stringResource(id = R.string.register_validate_note)
            // Opening the resend dialog is left to the screen through onResend.
            onClick = {
                onResend()
            }
        }

        // Support clicks call SysUtils.sendMail with a fixed address.
        PageState.CONTACT_SUPPORT -> {
            noteRawText = stringResource(id = R.string.register_validate_contact_support_note)
            onClick = {
                SysUtils.sendMail(context, "feedback@app.example")
            }
        }

        // The email option hands control back to the screen through onUseEmailInstead.
        PageState.USE_EMAIL_INSTEAD -> {
            noteRawText = stringResource(id = R.string.register_validate_continue_with_email_note)
            onClick = {
                onUseEmailInstead()
            }
        }

        else -> {
            // Reached for COUNTDOWN and TOO_MANY_REQUESTS, so neither shows a highlighted note.
            noteRawText = null
            onClick = {}
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("com.bellenor.bellenor:id/note")
            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In RESEND the countdown line still shows, but its suffix is empty because the effect
        // cleared it.
        if (state == PageState.COUNTDOWN || state == PageState.RESEND) {
            Text(
                text = stringResource(id = R.string.register_validate_note_2) + countdownText.value,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Link taps inside the highlighted text run the same action chosen for the state.
        noteRawText?.let { rawNote ->
            HighlightText(
                text = rawNote,
                listener = LinkInteractionListener {
                    onClick()
                },
                content = {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(top = Dimensions.c4)
                            .testTag("com.bellenor.bellenor:id/resend_note")
                            .clickable {
                                // Whole-text clicks are only wired up for automated tests
                                if (AppConfig.FOR_AUTO_TEST) {
                                    onClick()
                                }
                            },
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            )
        }
    }
}

/**
 * Stages of the resend note. COUNTDOWN runs the timer; RESEND, CONTACT_SUPPORT and
 * USE_EMAIL_INSTEAD each show one clickable note; TOO_MANY_REQUESTS shows nothing.
 */
enum class PageState {
    COUNTDOWN,
    RESEND,
    CONTACT_SUPPORT,
    USE_EMAIL_INSTEAD,
    TOO_MANY_REQUESTS
}
