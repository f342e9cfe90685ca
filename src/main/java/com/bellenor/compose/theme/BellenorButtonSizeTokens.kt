package com.bellenor.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Size token bundle for a single button size.
 */
@Immutable
data class BellenorButtonSizeTokens(
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val iconSize: Dp,
    val iconSpacing: Dp,
    val shape: Shape,
    val textStyle: TextStyle,
)
