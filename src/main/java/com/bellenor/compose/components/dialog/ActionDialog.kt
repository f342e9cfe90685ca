/*
 * Shows a modal dialog with an optional centred title and message above a vertical stack of up to
 * four full-width action buttons. The label-based overload turns its strings and callbacks into
 * two composable slots and hands them to the slot-based overload. That overload places the content
 * slot and then the buttons slot in a padded Column, on a themed Surface inside BasicAlertDialog.
 * A button click runs that button's callback and then onDismiss. A dismiss request from the dialog
 * itself, such as back or an outside tap, goes straight to onDismiss with no button callback.
 */
package com.bellenor.compose.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.dialogBackground
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

/**
 * Every element is optional: a null or empty title, text or label leaves that element out. With no
 * labels at all, the dialog has no buttons and can only be closed through onDismissRequest.
 */
@Composable
public fun ActionDialog(
    title: String? = null,
    text: String? = null,
    positiveLabel: String? = null,
    onPositiveClick: () -> Unit = {},
    negativeLabel: String? = null,
    onNegativeClick: () -> Unit = {},
    riskyLabel: String? = null,
    onRiskyClick: () -> Unit = {},
    neutralLabel: String? = null,
    onNeutralClick: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // Both slots are plain lambdas that read the parameters, so they rebuild whenever this
    // overload recomposes with new arguments.
    ActionDialog(
        content = {
            if (!title.isNullOrEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The title's gap is drawn only with the title. With a title and no text, the
                // buttons follow after just this Dimensions.c8 gap.
                Spacer(Modifier.height(Dimensions.c8))
            }

            if (!text.isNullOrEmpty()) {
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // With both title and text, the layout runs title, Dimensions.c8 gap, text,
                // Dimensions.c16 gap, then buttons.
                Spacer(Modifier.height(Dimensions.c16))
            }
        },
        buttons = {
            // Each button runs its own callback and then dismisses the dialog
            if (!positiveLabel.isNullOrEmpty()) {
                // rememberUpdatedState keeps the newest onPositiveClick passed by the caller. The
                // click lambda reads it at click time, so a callback swapped during recomposition
                // is the one that runs.
                val currentOnPositiveClick by rememberUpdatedState(onPositiveClick)
                // The buttons are stacked in this order: positive, neutral, risky, negative. The
                // Column adds no space between them.
                PrimaryButton(
                    text = positiveLabel,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_positive"),
                    onClick = {
                        currentOnPositiveClick()
                        onDismiss()
                    },
                )
            }

            if (!neutralLabel.isNullOrEmpty()) {
                val currentOnNeutralClick by rememberUpdatedState(onNeutralClick)
                SecondaryButton(
                    text = neutralLabel,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_neutral"),
                    onClick = {
                        currentOnNeutralClick()
                        onDismiss()
                    },
                )
            }

            if (!riskyLabel.isNullOrEmpty()) {
                val currentOnRiskyClick by rememberUpdatedState(onRiskyClick)
                // The neutral and risky buttons share SecondaryButton. The risky one differs only
                // in destructive = true and its test tag.
                SecondaryButton(
                    text = riskyLabel,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_risky"),
                    destructive = true,
                    onClick = {
                        currentOnRiskyClick()
                        onDismiss()
                    },
                )
            }

            if (!negativeLabel.isNullOrEmpty()) {
                val currentOnNegativeClick by rememberUpdatedState(onNegativeClick)
                // The negative button is the only one built from BellenorButton directly, as a
                // Primary type in the Ghost variant.
                BellenorButton(
                    text = negativeLabel,
                    onClick = {
                        currentOnNegativeClick()
                        onDismiss()
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("com.bellenor.bellenor:id/button_negative"),
                    type = BellenorButtonType.Primary,
                    variant = BellenorButtonVariant.Ghost,
                )
            }
        },
        onDismiss = onDismiss,
    )
}

/**
 * Callers that need their own body or buttons can use this overload directly. Both slots run in
 * ColumnScope, so they can use Column modifiers such as weight or align.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ActionDialog(
    content: @Composable ColumnScope.() -> Unit,
    buttons: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismissRequest fires for back presses and outside taps. Whether the dialog actually closes
    // depends on the caller no longer composing it.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier =
            Modifier
                // Exposes the buttons' test tags as resource ids
                .semantics { testTagsAsResourceId = true }
                .wrapContentHeight()
                .fillMaxWidth(),
    ) {
        // The dialogBackground shape and the theme's background colour give the dialog its card
        // look. The Column inside sets the inner padding.
        Surface(
            shape = dialogBackground,
            color = MaterialTheme.colorScheme.background,
        ) {
            Column(
                modifier =
                    Modifier.padding(
                        horizontal = Dimensions.c16,
                        vertical = Dimensions.c24,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // content is always laid out above buttons, and both sit in the same Column with
                // no separator.
                content()
                buttons()
            }
        }
    }
}

/**
 * The preview supplies all four labels, so every button and both text blocks appear, with no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
public fun ActionDialogPreview() {
    BellenorTheme {
        ActionDialog(
            title = "Do you want to exit this page?",
            text = "If you exit now, you might lose unsaved content.",
            positiveLabel = "Continue editing",
            onPositiveClick = {},
            neutralLabel = "Save and continue",
            onNeutralClick = {},
            riskyLabel = "Discard and continue",
            onRiskyClick = {},
            negativeLabel = "Exit without saving",
            onNegativeClick = {},
            onDismiss = {},
        )
    }
}
