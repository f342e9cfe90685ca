/*
 * Supplies the colours, border and elevation that make a checkable button look deactivated, chosen
 * by the button's variant and, for the border, its type. Each function reads only its arguments
 * and the current theme, so callers can swap these values in for the normal styling without
 * holding any state. Together they give a flat, muted look.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.BellenorButtonColorTokens

@Suppress("unused")
object CheckableButtonDefaults {
    /**
     * Fills both the enabled and disabled colour slots with the same disabled tokens, so the
     * button looks deactivated whether or not Material treats it as enabled.
     */
    @Composable
    fun deactivateColors(
        tokens: BellenorButtonColorTokens,
        variant: BellenorButtonVariant
    ) = when (variant) {
        BellenorButtonVariant.Filled -> ButtonDefaults.buttonColors(
            containerColor = tokens.filledContainerDisabled,
            contentColor = tokens.filledContentDisabled,
            disabledContainerColor = tokens.filledContainerDisabled,
            disabledContentColor = tokens.filledContentDisabled
        )

        BellenorButtonVariant.Plain -> ButtonDefaults.buttonColors(
            containerColor = tokens.plainContainerDisabled,
            contentColor = tokens.plainContentDisabled,
            disabledContainerColor = tokens.plainContainerDisabled,
            disabledContentColor = tokens.plainContentDisabled
        )

        BellenorButtonVariant.Ghost -> ButtonDefaults.buttonColors(
            containerColor = tokens.ghostContainerDisabled,
            contentColor = tokens.ghostContentDisabled,
            disabledContainerColor = tokens.ghostContainerDisabled,
            disabledContentColor = tokens.ghostContentDisabled
        )
    }

    /**
     * Only the Plain variant gets an outline.
     */
    @Composable
    fun deactivateBorder(
        type: BellenorButtonType,
        tokens: BellenorButtonColorTokens,
        variant: BellenorButtonVariant
    ) = when (variant) {
        // The stroke is always 1dp. For a Primary type, the colour is the theme outline at 30%
        // alpha; any other type uses the Plain disabled content token.
        BellenorButtonVariant.Plain -> {
            BorderStroke(
                width = 1.dp, color = when (type) {
                    BellenorButtonType.Primary ->
                        MaterialTheme.colorScheme.outline.copy(alpha = 0.3F)

                    else -> tokens.plainContentDisabled

                }
            )
        }

        else -> null
    }

    /**
     * Sets the elevation to zero in every interaction state, so a deactivated button never lifts
     * or casts a shadow when pressed, focused or hovered.
     */
    @Composable
    fun deactivateElevation(): ButtonElevation {
        return ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
            disabledElevation = 0.dp
        )
    }
}
