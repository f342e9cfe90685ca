@file:JvmName("BellenorRadioButtonKt")

package com.bellenor.compose.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes everything through to the Material3 RadioButton, with Bellenor colours as the default. A
 * null onClick makes the button non-clickable, so a parent can handle selection.
 */
@Composable
fun BellenorRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = BellenorRadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) = RadioButton(
    selected = selected,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    colors = colors,
    interactionSource = interactionSource,
)
