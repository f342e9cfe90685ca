/*
 * Shows a screen that asks the user to accept updated legal terms, with tappable links to the
 * terms of use and privacy policy, an accept button and a log-out button. AcceptTermsScreen keeps
 * two local flags, accepting and logging out. Either flag disables both buttons, and each shows a
 * spinner over its own button. startAccept and onLogoutClicked set these flags through setter
 * lambdas and, on success, call the newest completion callback read from a State holder. Back
 * presses are swallowed, and analytics records one view per terms version.
 */
package com.bellenor.compose.screens.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.List
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.AcceptTermsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * tosVersion is used only for the analytics event. The callbacks default to no-ops, so the
 * previews can render the screen without navigation.
 */
@Composable
fun AcceptTermsScreen(
    tosVersion: Int,
    onAccepted: () -> Unit = {},
    onLoggedOut: () -> Unit = {},
) {
    val context = LocalContext.current
    val viewModel: AcceptTermsViewModel = viewModel()

    // The callback is read through State when an accept finishes, so a lambda passed on a later
    // recomposition is the one that runs.
    val updatedOnAccepted = rememberUpdatedState(onAccepted)
    var isAccepting by remember { mutableStateOf(false) }
    var isLoggingOut by remember { mutableStateOf(false) }
    // derivedStateOf recomputes only when one of the two flags changes. Both buttons read it, so
    // while either action runs, neither can be tapped again.
    val isLoadingAny by remember { derivedStateOf { isAccepting || isLoggingOut } }

    val updatedOnLogout = rememberUpdatedState(onLoggedOut)
    // Logout runs in this scope, which is cancelled when the screen leaves composition. That
    // cancellation is why onLogoutClicked rethrows CancellationException.
    val logoutCoroutineScope = rememberCoroutineScope()

    // Keyed on tosVersion, so recomposition does not report the view again; only a change of
    // version, for example from 1 to 2, reports it once more.
    LaunchedEffect(tosVersion) {
        BellenorAnalytics.getInstance().viewTosUpdateModal(tosVersion)
    }

    BackHandler(enabled = true) {
        // Back is swallowed, so the user must accept the terms or log out.
    }

    // The column scrolls, so the buttons stay reachable on small screens or with large fonts.
    // testTagsAsResourceId exposes the testTag strings below as resource ids to UI Automator
    // tests.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.c16)
            .verticalScroll(rememberScrollState())
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val colors = MaterialTheme.colorScheme
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.List,
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .clip(CircleShape)
                .background(colors.primary)
                .padding(Dimensions.c16),
            tint = colors.onPrimary
        )

        Text(
            text = stringResource(R.string.legal_update_title),
            modifier = Modifier
                .padding(Dimensions.c16)
                .testTag("com.bellenor.bellenor:id/terms_title"),
            color = colors.onBackground,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Normal
        )

        val termsOfUseLinkText = stringResource(R.string.register_description_link_terms_of_use)
        val privacyLinkText = stringResource(R.string.register_description_link_privacy)

        // Both link texts are formatted into the description string, so the resource must take two
        // format arguments in this order.
        val description = stringResource(
            R.string.legal_update_description,
            termsOfUseLinkText,
            privacyLinkText,
        )

        // The listener matches a clicked link by comparing its tag with the localized link text.
        // It works only if the tags on the description's links are exactly these strings. Links
        // that are not Clickable are ignored.
        val onLinkClicked = remember(termsOfUseLinkText, privacyLinkText, context) {
            LinkInteractionListener { link ->
                when {
                    link !is LinkAnnotation.Clickable -> {
                    }

                    link.tag == termsOfUseLinkText -> {
                        IntentHelper.showTermsOfUse(context)
                    }

                    link.tag == privacyLinkText -> {
                        IntentHelper.showPrivacy(context)
                    }

                    else -> {
                        // A clickable link whose tag matches neither text does nothing beyond this
                        // warning.
                        Logger.logw(TAG_NAME, "Unknown link clicked: $link")
                    }
                }
            }
        }

        HighlightText(description, onLinkClicked) { Text(it, style = MaterialTheme.typography.bodyLarge) }

        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = Dimensions.c16),
            contentAlignment = Alignment.Center
        ) {
            // The lambda passes a setter, not the var itself, so startAccept can update this
            // screen's local state.
            val onAcceptClick = {
                startAccept(viewModel, { isAccepting = it }, updatedOnAccepted)
            }
            PrimaryButton(
                text = stringResource(R.string.legal_update_accept_action),
                modifier = Modifier
                    .width(200.dp)
                    .testTag("com.bellenor.bellenor:id/button_accept"),
                enabled = !isLoadingAny,
                onClick = onAcceptClick
            )

            // The spinner is centered in the same Box, drawn over the 200dp button. It uses
            // onPrimary so it shows against the primary button.
            if (isAccepting) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(Dimensions.c20)
                        .align(Alignment.Center),
                    color = colors.onPrimary,
                    strokeWidth = Dimensions.c2
                )
            }
        }

        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = Dimensions.c16),
            contentAlignment = Alignment.Center
        ) {
            BellenorButton(
                onClick = { onLogoutClicked(logoutCoroutineScope, { isLoggingOut = it }, updatedOnLogout) },
                modifier = Modifier.testTag("com.bellenor.bellenor:id/button_logout"),
                type = BellenorButtonType.Primary,
                variant = BellenorButtonVariant.Ghost,
                enabled = !isLoadingAny,
            ) {
                Text(text = stringResource(R.string.logout))
            }
            // The ghost button has no primary fill, so this spinner uses the primary color instead
            // of onPrimary.
            if (isLoggingOut) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(Dimensions.c20)
                        .align(Alignment.Center),
                    color = colors.primary,
                    strokeWidth = Dimensions.c2
                )
            }
        }
    }
}

/**
 * The two previews differ only in tosVersion. Each builds its own AcceptTermsViewModel through
 * viewModel().
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAcceptTermsScreen() {
    BellenorTheme {
        AcceptTermsScreen(tosVersion = 1)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewAcceptTermsScreen2() {
    BellenorTheme {
        AcceptTermsScreen(tosVersion = 2)
    }
}

/**
 * Sets the flag before calling accept, so both buttons are disabled before any work starts. Both
 * outcome branches clear the flag, so it is not left set after success or failure.
 */
private fun startAccept(
    viewModel: AcceptTermsViewModel,
    setAccepting: (Boolean) -> Unit,
    onAccepted: State<() -> Unit>,
) {
    setAccepting(true)
    viewModel.accept()
        .onSuccess {
            setAccepting(false)
            // Called only after the flag is cleared, so any navigation it triggers sees the screen
            // idle.
            onAccepted.value()
        }
        .onFailure {
            setAccepting(false)
            // On failure the user stays on this screen with both buttons enabled again and can
            // retry.
            ToastHelper.toastError(it)
        }
}

/**
 * Mirrors startAccept for logout, but waits for SessionManager.logout() inside a coroutine
 * launched on the given scope.
 */
private fun onLogoutClicked(
    coroutineScope: CoroutineScope,
    setLoggingOut: (Boolean) -> Unit,
    onLoggedOut: State<() -> Unit>,
) {
    setLoggingOut(true)
    coroutineScope.launch {
        // runCatching catches every Throwable, including coroutine cancellation, so the failure
        // branch has to separate cancellation from real errors.
        runCatching {
            SessionManager.logout().await()
        }.onSuccess {
            setLoggingOut(false)
            onLoggedOut.value()
        }.onFailure {
            // A cancelled coroutine rethrows at once, with no toast and no reset of the flag. Only
            // real failures clear isLoggingOut and show an error.
            if (it is CancellationException) throw it
            setLoggingOut(false)
            ToastHelper.toastError(it)
        }
    }
}

/**
 * Used as the log tag for unknown link clicks.
 */
private const val TAG_NAME = "AcceptTermsScreen"
