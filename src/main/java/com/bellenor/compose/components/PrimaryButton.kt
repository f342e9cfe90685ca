/*
 * Draws a Material 3 button with an uppercased, medium-weight label, optionally preceded by an
 * icon, and tags it for UI tests. Its shape and colors are read from MaterialTheme, so they follow
 * whatever theme encloses the call, as the preview does with BellenorTheme.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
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

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    tag: String = "button",
    enabled: Boolean = true,
    startIcon: Painter? = null,
    onClick: () -> Unit) {
    val shape = MaterialTheme.shapes.extraSmall
    // When disabled, the container keeps the primary hue at 0.9 alpha and the content switches to
    // onBackground at 0.9 alpha.
    val colors = ButtonColors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.9f),
        disabledContentColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.9f),
    )

    Button(
        onClick = onClick,
        modifier = modifier.testTag(tag),
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        // Both branches uppercase the label, so "Save" always displays as "SAVE".
        if (startIcon == null) {
            Text(text = text.uppercase(), fontWeight = FontWeight.Medium)
        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null description leaves the label as the only text exposed to accessibility
                // services.
                Icon(
                    painter = startIcon,
                    contentDescription = null
                )
                Spacer(Modifier.width(Dimensions.c4))
                Text(text = text.uppercase(), fontWeight = FontWeight.Medium)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PrimaryButtonPreview() {
    BellenorTheme {
        // The trailing lambda is onClick and does nothing.
        PrimaryButton(text = "Lorem ipsum") {
        }
    }
}
