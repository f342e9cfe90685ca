package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.BellenorButtonSizeTokens

/**
 * The icon button side is iconSize plus verticalPadding on both sides plus 8.dp. For example, a
 * 20.dp icon with 8.dp padding gives 44.dp.
 */
object BellenorIconButtonDefaults {
    /** Button dimension for the icon buttons */
    fun buttonSize(sizeTokens: BellenorButtonSizeTokens): Dp =
        sizeTokens.iconSize.plus(sizeTokens.verticalPadding * 2).plus(8.dp)

    /** Button content padding for icon buttons */
    fun contentPadding(sizeTokens: BellenorButtonSizeTokens): PaddingValues = PaddingValues(sizeTokens.verticalPadding)
}
