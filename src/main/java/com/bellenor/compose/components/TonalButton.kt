/*
 * Renders a Material 3 filled tonal button with the extraSmall theme shape, showing the label
 * upper-cased in medium weight and, optionally, an icon before it. The private preview shows the
 * text-only form inside the app theme.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun TonalButton(
    text: String,
    modifier: Modifier = Modifier,
    testTag: String = "button",
    enabled: Boolean = false,
    startIcon: Painter? = null,
    onClick: () -> Unit
) {
    // The test tag is added on top of the caller's modifier, so the caller's modifiers still apply
    // and tests find the button by "button" unless another tag is passed.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        enabled = enabled,
        shape = MaterialTheme.shapes.extraSmall
    ) {
        // Without an icon the label goes straight into the button content; with one, a Row is
        // needed to place icon and label side by side, centred vertically.
        if (startIcon == null) {
            Text(
                text = text.uppercase(),
                fontWeight = FontWeight.Medium
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null, so accessibility services announce only the label
                // text.
                Icon(
                    painter = startIcon,
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(Dimensions.c4))
                Text(
                    text = text.uppercase(),
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TonalButtonPreview() {
    BellenorTheme {
        // The preview leaves enabled and startIcon at their defaults, so it shows the text-only
        // branch.
        TonalButton(
            modifier = Modifier.padding(16.dp),
            text = "Basic button",
            onClick = {}
        )
    }
}
