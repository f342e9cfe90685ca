/*
 * Renders an image from a model of any type: in-memory Painter and ImageVector models are drawn at
 * once, and every other model, null included, goes through a Glide request whose state picks the
 * painter to draw. Both paths pass the same display arguments on to Image, so a caller sees the
 * same sizing and scaling whichever path runs.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState

/**
 * Shows [model] directly when it is a [Painter] or [ImageVector], otherwise loads it through Glide,
 * showing [loadingPainter] / [failurePainter] while loading or on failure when given.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NetImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    loadingPainter: Painter? = null,
    failurePainter: Painter? = null,
) {
    // Painter is tested before ImageVector, and any other type, such as a URL string, falls
    // through to the Glide branch.
    when (model) {
        is Painter -> {
            Image(
                model,
                contentDescription,
                modifier,
                alignment,
                contentScale,
                alpha,
                colorFilter
            )
        }
        is ImageVector -> {
            // This uses the ImageVector overload of Image, which turns the vector into a painter
            // itself, so no Glide request is made.
            Image(
                model,
                contentDescription,
                modifier,
                alignment,
                contentScale,
                alpha,
                colorFilter
            )
        }
        else -> {
            // The block below reads state and painter from the subcomposition's scope and runs
            // again as the request moves from loading to success or failure.
            GlideSubcomposition(model = model, modifier = modifier) {
                Image(
                    when (state) {
                        is RequestState.Loading -> {
                            // With no loadingPainter given, Glide's own painter is drawn while
                            // loading.
                            loadingPainter ?: painter
                        }
                        is RequestState.Failure -> {
                            // Failure mirrors loading: a null failurePainter falls back to Glide's
                            // painter.
                            failurePainter ?: painter
                        }
                        is RequestState.Success -> painter
                    },
                    contentDescription,
                    // The caller's modifier sizes the subcomposition's box; the image fills that
                    // box, so alignment and contentScale work as in the branches above.
                    Modifier.fillMaxSize(),
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter
                )
            }
        }
    }
}
