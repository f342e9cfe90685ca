/*
 * Rasterizes a drawable resource into a square bitmap painter for Compose. The dp size is
 * converted to pixels at the current density, and the result is cached until the resource, pixel
 * size or theme changes.
 */
package com.bellenor.compose.util

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.drawable.toBitmap
import com.bellenor.compose.theme.Dimensions

@Composable
fun rememberDrawablePainterCompat(@DrawableRes resId: Int, sizeDp: Dp = Dimensions.c16): Painter {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Rounding can give 0 for very small sizes, for example 0.4dp at density 1, so the size is
    // kept at 1 px or more to produce a valid bitmap.
    val sizePx = with(density) { sizeDp.roundToPx() }.coerceAtLeast(1)
    val theme = context.theme
    // The theme is a key, so theme attributes in the drawable are resolved again when the theme
    // changes.
    return remember(resId, sizePx, theme) {
        val drawable =
            AppCompatResources.getDrawable(context, resId) ?: error("Required value was null.")
        drawable.setBounds(0, 0, sizePx, sizePx)
        BitmapPainter(
            drawable.toBitmap(width = sizePx, height = sizePx).asImageBitmap(),
            filterQuality = FilterQuality.High,
        )
    }
}
