package com.bellenor.compose.theme

import androidx.compose.runtime.Immutable

/**
 * Button token bundle exposed to components.
 */
@Immutable
data class BellenorButtonTokens(
    val sizeSmall: BellenorButtonSizeTokens,
    val sizeMedium: BellenorButtonSizeTokens,
    val sizeLarge: BellenorButtonSizeTokens,
    val primaryColors: BellenorButtonColorTokens,
    val secondaryColors: BellenorButtonColorTokens,
    val destructiveColors: BellenorButtonColorTokens,
    val successColors: BellenorButtonColorTokens,
    val disabledAlpha: Float,
)
