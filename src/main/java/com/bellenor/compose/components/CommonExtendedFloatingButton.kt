/*
 * Shows an extended floating action button with an uppercased label, styled either as the active
 * primary action or as a muted variant. The keyboard height is read from the IME insets in pixels,
 * converted to dp with the current density, and added as bottom padding after the fixed padding,
 * so the button stays above the keyboard. The primary flag sets the content color, elevation and
 * alpha, and decides whether clicks reach onClick.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
    testTag: String? = "com.bellenor.bellenor:id/efab_button",
    primary: Boolean = true,
    onClick: () -> Unit,
) {
    // Lift the button above the keyboard when it is shown.
    val density = LocalDensity.current
    // The value is in pixels and is 0 while the keyboard is hidden.
    val bottom = WindowInsets.ime.getBottom(density)
    // Both branches yield dp; for example 840 px at density 2.625 gives 320.dp, and a hidden
    // keyboard gives 0.dp.
    val paddingBottom = if (bottom > 0) {
        with(density) { bottom.toDp() }
    } else {
        with(density) { 0.toDp() }
    }
    // The container stays the primary color in both modes; only the content color changes.
    val color = MaterialTheme.colorScheme.primary
    val contentColor = if (primary) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.onBackground
    }
    val shape = MaterialTheme.shapes.extraLarge
    val elevation = if (primary) {
        FloatingActionButtonDefaults.elevation()
    } else {
        // The four zeros set the default, pressed, focused and hovered elevations, so the
        // non-primary button casts no shadow in any state.
        FloatingActionButtonDefaults.elevation(Dimensions.c0, Dimensions.c0, Dimensions.c0, Dimensions.c0)
    }

    // Because both paddings come after alpha and the test tag in the chain, they apply inside the
    // tagged, faded bounds and shrink the space left for the visible button.
    ExtendedFloatingActionButton(
        // A non-primary button is shown but does not react to clicks.
        onClick = { if (primary) onClick() },
        modifier = modifier
            .alpha(if (primary) 1.0f else 0.9f)
            .let { if (testTag != null) it.testTag(testTag) else it }
            .padding(Dimensions.c16)
            .padding(bottom = paddingBottom),
        shape = shape,
        containerColor = color,
        contentColor = contentColor,
        elevation = elevation,
    ) {
        // Kotlin's uppercase() is locale-invariant, so the label's casing does not depend on the
        // device language.
        Text(
            text = text.uppercase(),
            fontWeight = FontWeight.Medium,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CommonExtendedFloatingButtonPreview() {
    BellenorTheme {
        CommonExtendedFloatingButton(
            text = "Create",
            onClick = {},
        )
    }
}
