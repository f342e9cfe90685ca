/*
 * Renders the footer under the verification-code entry, and what it shows depends on
 * VerifyCodePageState. In COUNTDOWN a LaunchedEffect waits 15 seconds, then counts from 40 to 1 in
 * a suffix such as "(12)" and finally calls onCountdownFinished so the caller can move to the next
 * state. In the other states one action note is shown, and tapping it resends, switches to email
 * or opens a support mail. Taps go through a link listener given to HighlightText, except when
 * AppConfig.FOR_AUTO_TEST is set, where the listener is null and the whole note gets a debounced
 * click instead.
 */
package com.bellenor.compose.screens.verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.style.TextAlign
import com.bellenor.app.AppConfig
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.bellenor.R
import com.bellenor.utils.SysUtils
import kotlinx.coroutines.delay

@Composable
fun VerifyCodeFooter(
    state: VerifyCodePageState,
    onResendClick: () -> Unit,
    onUseEmailInstead: () -> Unit,
    onCountdownFinished: () -> Unit,
) {
    val context = LocalContext.current

    // Suffix for the first note; an empty string means no counter is shown.
    var countdownText by remember { mutableStateOf("") }

    // These wrappers let the long-running effect and the remembered lambda call the newest
    // callbacks without restarting when the caller passes new lambdas.
    val currentOnCountdownFinished by rememberUpdatedState(onCountdownFinished)
    val currentOnUseEmailInstead by rememberUpdatedState(onUseEmailInstead)

    // The effect is keyed on state, so any state change cancels a running countdown; leaving
    // COUNTDOWN also clears the suffix.
    LaunchedEffect(state) {
        if (state != VerifyCodePageState.COUNTDOWN) {
            countdownText = ""
            return@LaunchedEffect
        }

        val totalSeconds = 40
        // About 55 seconds pass in total: 15 seconds with no counter, then 40 one-second ticks.
        delay(15000)

        // For example "(40)" shows for one second, then "(39)", and so on down to "(1)".
        for (remaining in totalSeconds downTo 1) {
            countdownText = "($remaining)"
            delay(1000)
        }

        countdownText = ""
        // This is reached only if the coroutine was not cancelled by a state change first.
        currentOnCountdownFinished()
    }

    // The lambda is rebuilt only when state changes, so it keeps the onResendClick it captured at
    // that time.
    val noteAction =
        remember(state) {
            {
                when (state) {
                    VerifyCodePageState.RESEND -> onResendClick()
                    VerifyCodePageState.USE_EMAIL_INSTEAD -> currentOnUseEmailInstead()
                    VerifyCodePageState.CONTACT_SUPPORT ->
                        SysUtils.sendMail(context, "feedback@support.example")

                    else -> Unit
                }
            }
        }

    val linkListener =
        remember(noteAction) {
            // In auto-test builds this is null, and taps are handled by the clickable modifier
            // further below.
            LinkInteractionListener { noteAction() }.takeIf { !AppConfig.FOR_AUTO_TEST }
        }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag("com.bellenor.bellenor:id/note")
                .padding(
                    horizontal = Dimensions.c16,
                    vertical = Dimensions.c8,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // In RESEND the suffix is already empty, so only the base string appears.
        if (state == VerifyCodePageState.COUNTDOWN || state == VerifyCodePageState.RESEND) {
            Text(
                text = stringResource(R.string.register_validate_note_2) + countdownText,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

        // COUNTDOWN maps to null, so no action note is shown while waiting.
        val noteText =
            when (state) {
                VerifyCodePageState.RESEND -> {
                    stringResource(R.string.register_validate_note)
                }

                VerifyCodePageState.USE_EMAIL_INSTEAD -> {
                    stringResource(R.string.register_validate_continue_with_email_note)
                }

                VerifyCodePageState.CONTACT_SUPPORT -> {
                    stringResource(R.string.register_validate_contact_support_note)
                }

                else -> {
                    null
                }
            }
        if (noteText != null) {
            HighlightText(noteText, linkListener) {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    modifier =
                        Modifier
                            .padding(top = Dimensions.c4)
                            .testTag("com.bellenor.bellenor:id/resend_note")
                            .then(
                                if (AppConfig.FOR_AUTO_TEST) {
                                    // Only in auto-test builds the whole note text becomes
                                    // clickable and runs the same action as the link.
                                    Modifier.debounceClickable { noteAction() }
                                } else {
                                    Modifier
                                },
                            ),
                )
            }
        }
    }
}
