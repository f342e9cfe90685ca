/*
 * Shows a modal dialog with an optional centred title and message above up to four full-width
 * buttons, stacked in a fixed order: positive, neutral, risky, negative. Any title, message or
 * button whose text is null or empty is left out, but the spacers after the title and message are
 * always drawn. Each button runs its own callback and then `onDismiss`, so the caller only has to
 * stop showing the dialog in `onDismiss`. Test tags are exposed as resource IDs so UI tests can
 * find the buttons by their id strings.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.button.TonalButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * Every button parameter is optional, but only `onDismiss` is required, because every path that
 * closes the dialog ends in it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionDialog(
    title: String? = null,
    message: String? = null,
    positiveText: String? = null,
    onPositiveClick: () -> Unit = {},
    negativeText: String? = null,
    onNegativeClick: () -> Unit = {},
    riskyText: String? = null,
    onRiskyClick: () -> Unit = {},
    neutralText: String? = null,
    onNeutralClick: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // `onDismissRequest` fires when the dialog asks to close without a button press, such as a
    // back press or a tap outside, so the button callbacks do not run in that case.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier =
            Modifier
                .semantics { testTagsAsResourceId = true }
                .wrapContentHeight()
                .fillMaxWidth(),
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraSmall,
            color = MaterialTheme.colorScheme.background,
        ) {
            // Inside the padding, content is laid out from the top and starts at the left, but the
            // title and message fill the width and centre their own text.
            Column(
                modifier =
                    Modifier
                        .padding(
                            horizontal = Dimensions.c16,
                            vertical = Dimensions.c24,
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (!title.isNullOrEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                }
                // This spacer sits outside the title check, so an absent title still leaves this
                // gap above the message.
                Spacer(Modifier.height(Dimensions.c16))
                if (!message.isNullOrEmpty()) {
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // Like the one above, this spacer is always drawn, so with neither title nor
                // message the buttons sit two spacers below the top padding.
                Spacer(Modifier.height(Dimensions.c16))
                // Each button runs its own action and then dismisses the dialog.
                if (!positiveText.isNullOrEmpty()) {
                    // `rememberUpdatedState` makes the click handler call the newest
                    // `onPositiveClick` passed in on recomposition, not the one captured when the
                    // button first appeared.
                    val currentOnPositiveClick by rememberUpdatedState(onPositiveClick)
                    PrimaryButton(
                        positiveText,
                        Modifier.fillMaxWidth(),
                        testTag = "com.bellenor.bellenor:id/button_positive",
                    ) {
                        currentOnPositiveClick()
                        onDismiss()
                    }
                }
                // The neutral button is placed second, after positive, even though its parameter
                // is listed last.
                if (!neutralText.isNullOrEmpty()) {
                    val currentOnNeutralClick by rememberUpdatedState(onNeutralClick)
                    TonalButton(
                        neutralText,
                        Modifier.fillMaxWidth(),
                        testTag = "com.bellenor.bellenor:id/button_neutral",
                    ) {
                        currentOnNeutralClick()
                        onDismiss()
                    }
                }
                if (!riskyText.isNullOrEmpty()) {
                    val currentOnRiskyClick by rememberUpdatedState(onRiskyClick)
                    // The risky and negative buttons use the same `SecondaryButton`, and only
                    // `isRisky = true` sets the risky one apart.
                    SecondaryButton(
                        riskyText,
                        Modifier.fillMaxWidth(),
                        testTag = "com.bellenor.bellenor:id/button_risky",
                        isRisky = true,
                    ) {
                        currentOnRiskyClick()
                        onDismiss()
                    }
                }
                // The negative button is always the last one in the stack.
                if (!negativeText.isNullOrEmpty()) {
                    val currentOnNegativeClick by rememberUpdatedState(onNegativeClick)
                    SecondaryButton(
                        negativeText,
                        Modifier.fillMaxWidth(),
                        testTag = "com.bellenor.bellenor:id/button_negative",
                    ) {
                        currentOnNegativeClick()
                        onDismiss()
                    }
                }
            }
        }
    }
}

/**
 * This preview gives all four buttons text, so every optional part of the dialog is drawn at once.
 * The title and message are passed by position, and every callback is a no-op.
 */
@Preview(showBackground = true)
@Composable
fun ActionDialogPreview() {
    BellenorTheme {
        ActionDialog(
            "Lorem ipsum",
            "Odio provident ea quibusdam veniam.",
            positiveText = "Positive Button",
            negativeText = "Negative Button",
            neutralText = "Neutral Button",
            riskyText = "Risky Button",
            onDismiss = {},
        )
    }
}
