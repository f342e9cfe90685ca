/*
 * Draws an extended floating action button with a text label that can be shown as disabled and
 * that moves up above the on-screen keyboard. Ordinary Material components supply the button's
 * colours and elevation. A private extension on the click lambda gates the callback by the enabled
 * flag, and the keyboard's bottom inset is turned into extra bottom padding.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme

@Composable
fun CommonExtendedFloatingButton(
    text: String,
    modifier: Modifier = Modifier,
    testTag: String = "com.bellenor.bellenor:id/efab_button",
    enabled: Boolean = true,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    onClick: () -> Unit
) {
    // The density is needed to turn the pixel inset into dp below.
    val localDensity = LocalDensity.current
    // This is the keyboard's bottom inset in pixels and is 0 while the keyboard is hidden. It is
    // added as bottom padding, so a 600px inset at density 2.0 adds 300dp.
    val imeBottom = WindowInsets.ime.getBottom(localDensity)

    // The button has no enabled parameter here. When disabled, it still takes clicks but drops
    // them, and it is drawn at 30% alpha with zero elevation.
    ExtendedFloatingActionButton(
        onClick = { onClick.invokeIfEnabled(enabled) },
        modifier = modifier
            .alpha(if (enabled) 1f else 0.30f)
            .testTag(testTag)
            .padding(Dimensions.c16)
            .padding(bottom = with(localDensity) { imeBottom.toDp() }),
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = if (enabled) FloatingActionButtonDefaults.elevation() else FloatingActionButtonDefaults.elevation(Dimensions.c0, Dimensions.c0, Dimensions.c0, Dimensions.c0)
    ) {
        Text(text, fontWeight = FontWeight.Medium)
    }
}

@Preview(showBackground = true)
@Composable
private fun CommonExtendedFloatingButtonPreview() {
    BellenorTheme {
        CommonExtendedFloatingButton(
            text = "Add to Calendar",
            onClick = {}
        )
    }
}

//Private
private inline fun (() -> Unit).invokeIfEnabled(enabled: Boolean) {
    // The receiver lambda runs only when enabled is true; otherwise the call does nothing.
    if (enabled) this()
}
