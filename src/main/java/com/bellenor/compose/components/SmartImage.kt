package com.bellenor.compose.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Loads [model] (a URL, Uri, resource id, Painter or ImageVector) through [NetImage]. [placeholder]
 * shows while loading, [error] when loading fails, and [fallback] when [model] is null.
 */
@Composable
fun SmartImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {
    if (model == null && fallback != null) {
        Image(fallback, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
        return
    }
    NetImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        loadingPainter = placeholder,
        failurePainter = error,
    )
}
