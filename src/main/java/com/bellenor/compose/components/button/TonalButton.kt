/*
 * Draws a Material 3 filled tonal button with the theme's extraSmall shape, an optional leading
 * icon and an uppercased label, and ignores repeat clicks within a time window. The time of the
 * last accepted click is kept in remembered state, so it survives recomposition. onClick is read
 * through rememberUpdatedState, so a new lambda takes effect without resetting that timestamp.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun TonalButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    startIcon: (@Composable RowScope.() -> Unit)? = null,
    debounceMillis: Long = 600L,
    fontSize: TextUnit = TextUnit.Unspecified,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    colors: ButtonColors = ButtonDefaults.filledTonalButtonColors(),
    onClick: () -> Unit
) {
    // Zero means no click has been accepted yet, so the first click always passes. With 600 ms, a
    // click accepted at 1000 blocks one at 1500 and admits one at 1600.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    val shape = MaterialTheme.shapes.extraSmall
    // The click handler calls this updated reference, so it always runs the newest onClick passed
    // in.
    val currentOnClick by rememberUpdatedState(onClick)

    FilledTonalButton(
        modifier = modifier,
        onClick = {
            // Ignore clicks that come within debounceMillis of the last accepted one
            val currentTime = System.currentTimeMillis()
            if (lastClickTime == 0L || currentTime - lastClickTime >= debounceMillis) {
                // Only accepted clicks move the timestamp, so a burst of ignored clicks does not
                // stretch the window.
                lastClickTime = currentTime
                currentOnClick()
            }
        },
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The spacer is added only with an icon, so a text-only label has no leading gap.
            if (startIcon != null) {
                startIcon()
                Spacer(modifier = Modifier.width(Dimensions.c4))
            }
            Text(
                text = text.uppercase(),
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TonalButtonPreview() {
    // The theme wrapper supplies the MaterialTheme shapes and colors the button reads.
    BellenorTheme {
        TonalButton(text = "Terms & Conditions", onClick = { })
    }
}
