package com.bellenor.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.BellenorTheme

/**
 *
 *                     |--------40--------|
 *      padding(4) -> -----------------------
 *                           |------24------|
 *                           |       |      |
 *                           |       |      |
 *                           |       |      |
 *      container color ->   |    icon size |
 *                           |       |      |
 *                           |       |      |
 *                           -----------------
 *      outline color -> ---------------------- <- border width: 2
 *
 *
 * @param vector the icon to draw; when null, [painter] is drawn instead
 * @param iconSize Set [Dp.Unspecified] to use image default size; otherwise force the icon size
 * @param padding set the container padding
 * @param borderWidth set [Dp.Unspecified] to disable border
 * @param colors If set the corresponding color as [Color.Unspecified] indicates don't use this color
 */
@Composable
fun AdaptableIcon(
    vector: ImageVector?,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    iconSize: Dp = Dp.Unspecified,
    padding: Dp = 0.dp,
    enabled: Boolean = true,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp),
    borderWidth: Dp = Dp.Unspecified,
    colors: AdaptableIconColors = AdaptableIconDefaults.colors(),
    onClick: () -> Unit = {},
) {
    // Each color comes from the enabled or disabled set. A color left as Color.Unspecified
    // switches its layer off below.
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
    val outlineColor = if (enabled) colors.outlineColor else colors.disabledOutlineColor
    val tintColor = if (enabled) colors.tintColor else colors.disabledTintColor

    // Order matters: clip comes first so the background and click ripple stay inside the shape,
    // the border follows the background so it is drawn over it, and clickable precedes padding so
    // taps on the padded area also count.
    Box(
        modifier = modifier
            .clip(shape)
            .then(if (containerColor != Color.Unspecified) Modifier.background(containerColor) else Modifier)
            .then(if (borderWidth != Dp.Unspecified && outlineColor != Color.Unspecified) Modifier.border(
                width = borderWidth, color = outlineColor, shape = shape
            ) else Modifier)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        // With Dp.Unspecified the image keeps its own intrinsic size.
        val sizeModifier = if (iconSize != Dp.Unspecified) Modifier.size(iconSize) else Modifier
        // A null filter draws the image in its own colors.
        val colorFilter =
            if (tintColor != Color.Unspecified) ColorFilter.tint(tintColor) else null

        // vector takes precedence over painter. When both are null the box still draws container,
        // border and padding, but no icon.
        if (vector != null) {
            Image(
                imageVector = vector,
                contentDescription = null,
                modifier = sizeModifier,
                colorFilter = colorFilter
            )
        } else if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = sizeModifier,
                colorFilter = colorFilter
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ContactButtonPreview() {
    BellenorTheme {
        // No vector or painter is given, so iconSize has no effect and only the container, border
        // and 8dp padding show.
        AdaptableIcon(
            vector = null,
            iconSize = 24.dp,
            padding = 8.dp,
            borderWidth = 2.dp,
        )
    }
}
