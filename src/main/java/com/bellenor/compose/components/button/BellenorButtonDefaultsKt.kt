/*
 * Picks from a BellenorButtonTokens object the colour set for a button type and the size set for a
 * button size. Each when is exhaustive, so adding an enum value stops compilation until that value
 * is mapped here.
 */
@file:JvmName("BellenorButtonDefaultsKt")

package com.bellenor.compose.components.button

import com.bellenor.compose.theme.BellenorButtonColorTokens
import com.bellenor.compose.theme.BellenorButtonSizeTokens
import com.bellenor.compose.theme.BellenorButtonTokens

fun BellenorButtonTokens.colorTokens(type: BellenorButtonType): BellenorButtonColorTokens =
    when (type) {
        BellenorButtonType.Primary -> primaryColors
        BellenorButtonType.Secondary -> secondaryColors
        BellenorButtonType.Destructive -> destructiveColors
        BellenorButtonType.Success -> successColors
    }

fun BellenorButtonTokens.sizeTokens(size: BellenorButtonSize): BellenorButtonSizeTokens =
    when (size) {
        BellenorButtonSize.Small -> sizeSmall
        BellenorButtonSize.Medium -> sizeMedium
        BellenorButtonSize.Large -> sizeLarge
    }
