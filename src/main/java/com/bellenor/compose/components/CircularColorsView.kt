package com.bellenor.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A row of coloured dots, one per colour (ARGB ints), as the view-based CircularColorsView draws
 * them next to a member.
 */
@Composable
fun CircularColorsView(
    colors: List<Int>,
    size: Dp,
    modifier: Modifier = Modifier,
    spacing: Dp,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        colors.forEach { color ->
            Box(Modifier.size(size).background(Color(color), CircleShape))
        }
    }
}

/** One coloured dot with an optional ring, like the view-based CircularColorView. */
@Composable
fun CircularColorView(
    color: Color,
    modifier: Modifier = Modifier,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
) {
    Box(modifier.background(color, CircleShape).border(borderWidth, borderColor, CircleShape))
}
