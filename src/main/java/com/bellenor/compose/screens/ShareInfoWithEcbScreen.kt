package com.bellenor.compose.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.ui.viewmodel.consent.EcbConsentViewModel
import com.bellenor.view.helper.ToastHelper
import com.bellenor.bellenor.R

/**
 * Composable screen for sharing information with ECB.
 *
 * Displays an ECB logo, explanation of information sharing, and options to share or skip.
 *
 * @param model [EcbConsentViewModel] for handling ECB consent operations.
 * @param onShare callback invoked after the user has successfully shared information or has skipped.
 * @param onSkip callback invoked when the user presses back.
 */
@Composable
fun ShareInfoWithEcbScreen(
    model: EcbConsentViewModel,
    onShare: () -> Unit,
    onSkip: () -> Unit,
) {
    // Held as State so the lambdas below, created once inside the scaffold, call the newest
    // onShare even after recomposition passes a different one.
    val latestOnShare = rememberUpdatedState(onShare)

    // System back calls onSkip directly and records no shareInfoWithEcb analytics, unlike the Skip
    // button.
    BackHandler(onBack = onSkip)
    // Keyed on Unit, so the shown event is logged once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { BellenorAnalytics.getInstance().showShareInfoWithEcb() }
    // The scaffold's callback is handed to consent; analytics and navigation run only in
    // onSuccess.
    ProgressScaffold(Modifier.fillMaxSize()) { callback ->
        ShareInfoWithEcbContent(
            onShare = {
                model.consent(true, callback).onSuccess {
                    // Success and Skip both continue through onShare; onSkip is reached only by
                    // system back. A failed consent only shows a toast and keeps the user here.
                    onShareConsented(latestOnShare.value)
                }.onFailure { error ->
                    onConsentError(error)
                }
            },
            onSkip = { onShareDeclined(latestOnShare.value) }
        )
    }
}

/**
 * Content composable for the ECB information sharing UI.
 *
 * Displays the ECB logo at the top, explanation title and description text,
 * and provides both share and skip action buttons. The layout is scrollable.
 *
 * @param onShare callback to invoke when the user chooses to share information.
 * @param onSkip callback to invoke when the user chooses to skip sharing.
 */
@Composable
private fun ShareInfoWithEcbContent(
    onShare: () -> Unit,
    onSkip: () -> Unit,
) {
    // Scroll comes before padding, so the 100.dp top gap and side padding scroll with the content.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimensions.c16)
            .padding(top = 100.dp, bottom = Dimensions.c16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ECB Logo
        Image(
            painter = painterResource(id = R.drawable.icon_ecb_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )

        // Title
        Text(
            text = stringResource(R.string.ecb_receive_information_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.c16),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )

        // Description
        Text(
            text = stringResource(R.string.ecb_receive_information_content),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.c16, bottom = Dimensions.c16),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )

        // Share button
        PrimaryButton(
            text = stringResource(R.string.ecb_share_my_information),
            onClick = onShare,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("com.bellenor.bellenor:id/btn_share"),
        )

        // Skip button
        SecondaryButton(
            text = stringResource(R.string.general_action_skip),
            onClick = onSkip,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("com.bellenor.bellenor:id/btn_skip"),
        )

        // Note text
        Text(
            text = stringResource(R.string.ecb_receive_information_note),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimensions.c16, bottom = Dimensions.c16),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )

        // Extra room below the note, added to its own bottom padding.
        Spacer(Modifier.height(Dimensions.spacing4))
    }
}

/**
 * Analytics is recorded before navigating away, so the event is sent even if onNext leaves this
 * screen.
 */
private fun onShareDeclined(onNext: () -> Unit) {
    BellenorAnalytics.getInstance().shareInfoWithEcb(false)
    onNext()
}

/**
 * Reached only after consent succeeded; true marks the shared outcome, against false in
 * onShareDeclined.
 */
private fun onShareConsented(onShare: () -> Unit) {
    BellenorAnalytics.getInstance().shareInfoWithEcb(true)
    onShare()
}

/**
 * Handles consent errors by showing an error toast.
 *
 * @param error the error that occurred during consent.
 */
private fun onConsentError(error: Throwable) {
    ToastHelper.toastError(error)
}

@Preview(showBackground = true)
@Composable
private fun PreviewShareInfoWithEcbContent() {
    BellenorTheme {
        ShareInfoWithEcbContent(onShare = {}, onSkip = {})
    }
}
