package com.bellenor.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Container and content colors for each button appearance (filled/plain/ghost),
 * in enabled and disabled state.
 */
@Immutable
data class BellenorButtonColorTokens(
    val filledContainer: Color,
    val filledContent: Color,
    val filledContainerDisabled: Color,
    val filledContentDisabled: Color,
    val plainContainer: Color,
    val plainContent: Color,
    val plainContainerDisabled: Color,
    val plainContentDisabled: Color,
    val ghostContainer: Color,
    val ghostContent: Color,
    val ghostContainerDisabled: Color,
    val ghostContentDisabled: Color,
)
