/*
 * Shows a screen telling the user that new groups are disabled, and lets them leave an email
 * address to be notified. NewGroupsDisabledScreen wraps the content in ProgressScaffold, which
 * passes a StartStopCallback down through screenContent into the view model's registration call.
 * The email lives in remembered state. It is prefilled once from SessionManager's profile flow,
 * and edits are capped at 255 characters. A successful registration shows a checkmark toast and
 * then runs onRegistered; a failure shows an error toast built from the throwable.
 */
package com.bellenor.compose.screens.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.CreateGroupViewModel

@Composable
fun NewGroupsDisabledScreen(
    model: CreateGroupViewModel = viewModel(),
    onRegistered: () -> Unit = {},
    onBackClick: () -> Unit
) {
    // The scaffold supplies the StartStopCallback as the content lambda's parameter, and
    // screenContent forwards it unchanged to the registration call.
    ProgressScaffold(
        topBar = { topBarContent(onBackClick) },
        content = { screenContent(onRegistered, model, it) }
    )
}

@Composable
private fun topBarContent(onBackClick: () -> Unit) {
    BellenorTopBar(
        title = "",
        navigationIcon = onBackClick
    )
}

@Composable
private fun screenContent(
    onRegistered: () -> Unit,
    model: CreateGroupViewModel,
    callback: StartStopCallback
) {
    // The click lambda reads the State rather than capturing onRegistered, so it always invokes
    // the latest callback passed in, even after the caller recomposes with a new lambda.
    val onRegisteredState = rememberUpdatedState(onRegistered)
    val profileState =
        SessionManager.myProfileFlow
            .collectAsState()
    val email = remember { mutableStateOf(value = "") }
    // Kept separate from the email text so that a user who clears the field is not refilled by a
    // later profile emission.
    val isEmailInitialized = remember { mutableStateOf(value = false) }
    // Prefill the email field once from the profile
    LaunchedEffect(profileState.value) {
        val profile = profileState.value
        // With a null profile or an empty email, the flag stays false, so a later emission can
        // still fill the field. Once the flag is set, any further profile changes leave the user's
        // text alone.
        if (!isEmailInitialized.value && !profile?.email.isNullOrEmpty()) {
            email.value = profile?.email.orEmpty()
            isEmailInitialized.value = true
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = Dimensions.c24, vertical = Dimensions.c30),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_disabled_new_groups),
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(top = Dimensions.c16),
            text = stringResource(id = R.string.group_disabled_new_title),
            style = MaterialTheme.typography.titleLarge
        )

        Text(
            modifier = Modifier.padding(vertical = Dimensions.c16),
            text = stringResource(id = R.string.group_disabled_new_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        BellenorTextField(
            value = email.value,
            onValueChange = { onEmailChanged(email, it) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = "com.bellenor.bellenor:id/email_editor")
                .padding(vertical = Dimensions.c16),
            placeholder = {
                Text(
                    text = stringResource(id = R.string.login_email_hint)
                )
            },
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
        )

        // Recomputed on every recomposition from the current text. An empty field disables the
        // button without calling StringUtils.
        val isButtonEnabled = email.value.isNotEmpty() && StringUtils.isEmailAddress(email.value)
        PrimaryButton(
            modifier = Modifier
                .sizeIn(minWidth = 200.dp)
                .testTag(tag = "com.bellenor.bellenor:id/send_button"),
            text = stringResource(id = R.string.general_notify_me),
            enabled = isButtonEnabled,
            onClick = { registerEmail(model, callback, email, onRegisteredState) }
        )

        Spacer(modifier = Modifier.height(80.dp))
    }
}

private fun onEmailChanged(email: MutableState<String>, emailInput: String) {
    // Input longer than 255 characters is rejected whole, not truncated. For example, pasting 300
    // characters leaves the previous value unchanged.
    if (emailInput.length <= 255) {
        email.value = emailInput
    }
}

private fun registerEmail(
    model: CreateGroupViewModel,
    callback: StartStopCallback,
    email: MutableState<String>,
    onRegistered: State<() -> Unit>
) {
    // The address sent is the one in state at click time. Success and failure are handled through
    // the returned result's onSuccess and onFailure chain.
    model.registerEmailForGroupCreationDisabled(email = email.value, startStopCallback = callback)
        .onSuccess { onRegistrationSuccess(onRegistered, it) }
        .onFailure { onRegistrationError(it) }
}

/**
 * The toast is shown before onRegistered runs, so it appears even if the callback navigates away.
 */
private fun onRegistrationSuccess(onRegistered: State<() -> Unit>, it: Unit) {
    ToastHelper.toastCheckmark()
    onRegistered.value.invoke()
}

private fun onRegistrationError(it: Throwable) {
    // The throwable is passed straight to ToastHelper, which decides what message to display.
    ToastHelper.toastError(it)
}

@Preview(showBackground = true)
@Composable
fun PreviewNewGroupsDisabledScreen() {
    BellenorTheme {
        // Only onBackClick is given here, so the screen falls back to its default viewModel() and
        // its no-op onRegistered.
        NewGroupsDisabledScreen(onBackClick = {})
    }
}
