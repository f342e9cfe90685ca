/*
 * Shows a modal dialog with an optional icon, title and message above a stack of full-width option
 * buttons, each of which can start disabled behind a per-second countdown. Clicking an option
 * passes its position in the list to onOptionClicked and then calls onDismiss, so the caller's
 * dismiss handler also runs after every selection. Back presses and outside taps reach onDismiss
 * only when their flags allow it.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import kotlinx.coroutines.delay

/**
 * The index given to onOptionClicked is the option's position in options, so reordering the list
 * changes what each index means; an empty list leaves the dialog with no buttons, closable only
 * through back press or outside taps if those are enabled.
 */
@Composable
fun CommonOptionDialog(
    title: String? = null,
    message: String? = null,
    titleIcon: (@Composable () -> Unit)? = null,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    options: List<OptionItem>,
    onOptionClicked: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        ),
    ) {
        Surface(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Exposes testTag values as resource ids, so UI automation tools outside
                    // Compose can find the option buttons by the tags set below.
                    testTagsAsResourceId = true
                }
                .wrapContentHeight()
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.extraSmall,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Nothing is reserved for the icon when it is absent, so the title's own top
                // padding then becomes the dialog's top margin.
                if (titleIcon != null) {
                    titleIcon()
                }

                // isNullOrEmpty skips both null and "", so an empty title adds neither text nor
                // its padding.
                if (!title.isNullOrEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(
                                start = Dimensions.c24,
                                top = Dimensions.c24,
                                end = Dimensions.c24,
                            ),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }

                if (!message.isNullOrEmpty()) {
                    Text(
                        text = message,
                        modifier = Modifier
                            .padding(
                                start = Dimensions.c24,
                                top = Dimensions.c24,
                                end = Dimensions.c24,
                            ),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                // This gap is always added, so even with no title, message or icon a c24 space
                // sits above the first divider.
                Spacer(modifier = Modifier.height(Dimensions.c24))

                // Each option is drawn after its own divider, so the divider count always equals
                // the option count.
                options.forEachIndexed { index, option ->
                    HorizontalDivider(thickness = Dimensions.divider)

                    // Seconds left before the option can be clicked
                    val countdown = remember { mutableIntStateOf(option.disableSeconds) }
                    // Runs once when the option first enters composition and ticks the counter
                    // down once a second until it reaches zero; with disableSeconds = 3 the button
                    // stays disabled for about three seconds, while zero or a negative value skips
                    // the loop and leaves it enabled at once.
                    LaunchedEffect(Unit) {
                        while (countdown.intValue > 0) {
                            delay(1000L)
                            countdown.intValue--
                        }
                    }

                    // The selection is reported before onDismiss is called, and while disabled the
                    // label is drawn in the option's color at 0.38 alpha.
                    TextButton(
                        onClick = {
                            onOptionClicked(index)
                            onDismiss()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(option.testTag),
                        enabled = countdown.intValue <= 0,
                        shape = MaterialTheme.shapes.extraSmall,
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = option.color,
                            disabledContentColor = option.color.copy(alpha = 0.38f),
                        ),
                    ) {
                        // While counting, the remaining seconds are appended without a space, so
                        // text "ok" with 3 seconds left shows "OK(3)"; at zero it shows just "OK".
                        Text(
                            text = if (countdown.intValue > 0) {
                                "${
                                    option.text.uppercase()
                                }(${countdown.intValue})"
                            } else {
                                option.text.uppercase()
                            },
                            fontWeight = if (option.bold) FontWeight.Bold else FontWeight.Medium,
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CommonOptionDialogPreview() {
    BellenorTheme {
        // With an empty options list the preview shows only the title, message and bottom spacer.
        CommonOptionDialog(
            title = "Title",
            message = "Message",
            options = emptyList(),
            onOptionClicked = {},
            onDismiss = {},
        )
    }
}
