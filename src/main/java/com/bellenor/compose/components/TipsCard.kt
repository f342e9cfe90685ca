/*
 * Draws a Material 3 tip card with one row: a leading icon, a message, and an optional close icon,
 * on the primary container colour. The String overload wraps its text in a Text that takes the
 * spare width, then passes everything to the slot overload, which builds the card. Both icons fall
 * back to bundled drawables when no painter is given, and the preview shows the slot overload
 * carrying a text plus a button.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.bellenor.R

@Composable
fun TipsCard(
    message: String,
    modifier: Modifier = Modifier,
    closeable: Boolean = true,
    leadingIcon: Painter? = null,
    closeIcon: Painter? = null,
    onCloseClicked: () -> Unit = {},
) {
    // The weight(1F) makes the text fill the width between the two icons, which pushes the close
    // icon to the trailing edge; weight and align are usable here only because the lambda runs in
    // RowScope.
    TipsCard(
        message = {
            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .weight(1F)
                    .align(Alignment.CenterVertically)
            )
        },
        modifier = modifier,
        closeable = closeable,
        leadingIcon = leadingIcon,
        closeIcon = closeIcon,
        onCloseClicked = onCloseClicked,
    )
}

/**
 * The message lambda runs inside the Row with RowScope as receiver, so it may emit several
 * children and size them with weight or align; whatever it emits sits between the two icons.
 */
@Composable
fun TipsCard(
    message: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    closeable: Boolean = true,
    leadingIcon: Painter? = null,
    closeIcon: Painter? = null,
    onCloseClicked: () -> Unit = {}
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors().copy(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        ),
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c16),
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(Dimensions.c16)
            ) {
                // The row aligns children to Top, but this icon overrides that and is centred
                // vertically, while the close icon keeps the top alignment.
                Icon(
                    leadingIcon ?: painterResource(id = R.drawable.outline_lightbulb_black_36),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                message()
                // When closeable is false the close icon is not composed at all, so onCloseClicked
                // can never fire.
                if (closeable) {
                    // The click goes through debounceClickable, and the test tag gives UI tests a
                    // fixed handle for this icon.
                    Icon(
                        closeIcon ?: painterResource(id = R.drawable.baseline_highlight_off_black_24),
                        tint = MaterialTheme.colorScheme.onSurface,
                        contentDescription = null,
                        modifier = Modifier
                            .debounceClickable(onClick = onCloseClicked)
                            .testTag("com.bellenor.bellenor:id/close_icon")
                    )
                }
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun TipsCardPreview() {
    BellenorTheme {
        // The text takes weight(1F), so the Button keeps its own width at the end of the message
        // area.
        TipsCard(
            leadingIcon = painterResource(R.drawable.baseline_offline_pin_blue_24),
            message = {
                Text(
                    text = "Ensuring you are marked as \"Going\" to events is easier when auto-pinning is activated",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .weight(1F)
                        .align(Alignment.CenterVertically)
                )
                Button(onClick = {}) {
                    Text("Enable")
                }
            }
        )
    }
}
