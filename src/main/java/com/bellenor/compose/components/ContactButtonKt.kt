/*
 * Draws a contact action as a vertical stack: a circular clickable icon on top and, when a label
 * is given, a text label beneath it. The enabled flag drives both parts. It goes to the icon
 * together with a border width, which is unspecified when enabled and the divider width when
 * disabled, and it fades the label color. A preview renders a phone button labeled "Call".
 */
@file:JvmName("ContactButtonKt")

package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun ContactButton(
    text: String?,
    vector: ImageVector,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        AdaptableIcon(
            vector = vector,
            modifier = Modifier.padding(horizontal = Dimensions.c8),
            padding = Dimensions.c10,
            enabled = enabled,
            shape = CircleShape,
            borderWidth = if (enabled) Dp.Unspecified else Dimensions.divider,
            onClick = onClick,
        )
        // Both null and empty text skip the label, so the column then holds only the icon.
        if (!text.isNullOrEmpty()) {
            Text(
                text,
                color = when {
                    // Disabled labels use the same onBackground color at 38% opacity instead of a
                    // separate theme color.
                    enabled -> MaterialTheme.colorScheme.onBackground
                    else -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.38f)
                },
                modifier = Modifier.padding(top = Dimensions.c8),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ContactButtonPreview() {
    BellenorTheme {
        ContactButton(text = "Call", vector = Icons.Filled.Phone)
    }
}
