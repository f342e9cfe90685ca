/*
 * Colours the radio button with the theme's brand colour when selected and with onSurfaceVariant
 * when unselected.
 */
package com.bellenor.compose.components.button

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import com.bellenor.compose.theme.extendedColors

object BellenorRadioButtonDefaults {
    @Composable
    fun colors(): RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = MaterialTheme.extendedColors.brand.color,
        unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant,
        disabledSelectedColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
        disabledUnselectedColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
    )
}
