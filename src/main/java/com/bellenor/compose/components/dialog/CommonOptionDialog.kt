/*
 * Shows a modal dialog with optional custom content, a title, a subtitle and a vertical stack of
 * full-width option buttons. Each button can start disabled and count down once per second, with
 * the remaining seconds appended to its label. Choosing a button reports its index through
 * onSelect and then calls onDismiss, so the caller closes the dialog in both cases. A preview
 * renders three options inside the app theme.
 */
package com.bellenor.compose.components.dialog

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.dialogBackground
import kotlinx.coroutines.delay

/**
 * Draws each part in a fixed top-to-bottom order: content, then title, then subtitle, then
 * options. Callers must remove this composable from composition themselves when onDismiss fires.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun CommonOptionDialog(
    title: String? = null,
    subtitle: String? = null,
    content: (@Composable () -> Unit)? = null,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    options: List<OptionItem>,
    onSelect: (index: Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Back presses and outside taps reach onDismiss only when the matching flag is true; onSelect
    // is not called on those paths.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside),
    ) {
        Surface(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .wrapContentHeight()
                .fillMaxWidth(),
            shape = dialogBackground,
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c24),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Custom content is drawn above the title, and the spacer is added only when
                // content is present.
                content?.run {
                    this()
                    Spacer(Modifier.height(Dimensions.c24))
                }
                // A null or empty title is skipped together with its bottom padding; the subtitle
                // follows the same rule.
                if (!title.isNullOrEmpty()) {
                    Text(
                        title,
                        modifier = Modifier.padding(bottom = Dimensions.c24),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium),
                    )
                }
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        subtitle,
                        modifier = Modifier.padding(bottom = Dimensions.c24),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Each option gets its own remembered countdown. Because remember has no key, a
                // later change to an item's disableSeconds does not reset a timer that has already
                // started.
                options.forEachIndexed { index, item ->
                    val disableTimer = remember { mutableIntStateOf(item.disableSeconds) }
                    // Counts down once per second; the button stays disabled until it reaches zero.
                    LaunchedEffect(Unit) {
                        // For disableSeconds = 3, the label reads "(3)", then "(2)" and "(1)" at
                        // one-second steps, and the button becomes enabled after about three
                        // seconds. A value of zero or less skips the loop, so the button is
                        // enabled at once.
                        while (disableTimer.intValue > 0) {
                            delay(1000)
                            disableTimer.intValue--
                        }
                    }
                    // The remaining seconds are shown in parentheses directly after the text, with
                    // no space between them.
                    val text = if (disableTimer.intValue > 0) {
                        "${item.text}(${disableTimer.intValue})"
                    } else {
                        item.text
                    }
                    // An explicit buttonVariant wins. Otherwise the first option is Filled and
                    // every later option is Plain.
                    val variant = item.buttonVariant ?: if (index == 0) {
                        BellenorButtonVariant.Filled
                    } else {
                        BellenorButtonVariant.Plain
                    }
                    // onSelect runs before onDismiss, so the selection is handled before the
                    // caller closes the dialog.
                    BellenorButton(
                        text = text,
                        onClick = {
                            onSelect(index); onDismiss()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(item.testTag),
                        type = item.buttonType,
                        variant = variant,
                        enabled = disableTimer.intValue <= 0,
                    )
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun CommonOptionDialogPreview(
) {
    // The empty title exercises the path where no title is drawn.
    BellenorTheme {
        CommonOptionDialog(
            title = "",
            onSelect = {},
            options = listOf(
                OptionItem("Preview Button 1"),
                OptionItem("Preview Button 2"),
                OptionItem("Preview Button 3")
            ),
            onDismiss = { }
        )
    }
}
