/*
 * Maps a button variant, type and colour-token set to the Material3 border, colours, elevation and
 * ripple a button needs. Each function switches on BellenorButtonVariant. Callers pick one
 * BellenorButtonColorTokens set, for example through colorTokens, and pass the same tokens and
 * variant to every function so that one button stays consistent. The functions are composable
 * because some of them read MaterialTheme or build Material3 defaults during composition.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bellenor.compose.theme.BellenorButtonColorTokens

object BellenorButtonDefaults {
    const val DefaultDebounceInterval = 600L
    /**
     * Filled ripples use a stronger alpha than Plain and Ghost ones. The hovered alpha is half of
     * each, which gives 0.12 for Filled and 0.08 for Plain and Ghost.
     */
    private const val FILLED_RIPPLE_ALPHA = 0.24f
    private const val PLAIN_RIPPLE_ALPHA = 0.16f

    @Composable
    fun border(
        type: BellenorButtonType,
        tokens: BellenorButtonColorTokens,
        variant: BellenorButtonVariant,
        enabled: Boolean = true
    ): BorderStroke? = when (variant) {
        // Only Plain draws an outline; Filled and Ghost return null, so they have no border.
        BellenorButtonVariant.Filled -> null
        BellenorButtonVariant.Plain -> BorderStroke(
            width = 1.dp,
            color = if (enabled) when (type) {
                BellenorButtonType.Primary -> MaterialTheme.colorScheme.outline
                BellenorButtonType.Secondary,
                BellenorButtonType.Success,
                BellenorButtonType.Destructive -> tokens.plainContent
            } else tokens.plainContentDisabled,
        )
        BellenorButtonVariant.Ghost -> null
    }

    @Composable
    fun buttonColors(tokens: BellenorButtonColorTokens, variant: BellenorButtonVariant): ButtonColors =
        when (variant) {
            // Each variant reads only its own prefix of the tokens, so a Plain button never picks
            // up the filled colours even though the whole token set is passed.
            BellenorButtonVariant.Filled -> ButtonDefaults.buttonColors(
                containerColor = tokens.filledContainer,
                contentColor = tokens.filledContent,
                disabledContainerColor = tokens.filledContainerDisabled,
                disabledContentColor = tokens.filledContentDisabled,
            )
            BellenorButtonVariant.Plain -> ButtonDefaults.buttonColors(
                containerColor = tokens.plainContainer,
                contentColor = tokens.plainContent,
                disabledContainerColor = tokens.plainContainerDisabled,
                disabledContentColor = tokens.plainContentDisabled,
            )
            BellenorButtonVariant.Ghost -> ButtonDefaults.buttonColors(
                containerColor = tokens.ghostContainer,
                contentColor = tokens.ghostContent,
                disabledContainerColor = tokens.ghostContainerDisabled,
                disabledContentColor = tokens.ghostContentDisabled,
            )
        }

    @Composable
    fun elevation(variant: BellenorButtonVariant): ButtonElevation = when (variant) {
        // Only Filled gets raised elevation; Plain and Ghost share the default button elevation.
        BellenorButtonVariant.Filled -> ButtonDefaults.elevatedButtonElevation()
        BellenorButtonVariant.Plain -> ButtonDefaults.buttonElevation()
        BellenorButtonVariant.Ghost -> ButtonDefaults.buttonElevation()
    }

    @Composable
    fun rippleConfiguration(tokens: BellenorButtonColorTokens, variant: BellenorButtonVariant): RippleConfiguration =
        when (variant) {
            BellenorButtonVariant.Filled -> RippleConfiguration(
                color = tokens.filledContent,
                rippleAlpha = RippleAlpha(
                    pressedAlpha = FILLED_RIPPLE_ALPHA,
                    focusedAlpha = FILLED_RIPPLE_ALPHA,
                    draggedAlpha = FILLED_RIPPLE_ALPHA,
                    hoveredAlpha = FILLED_RIPPLE_ALPHA / 2,
                ),
            )
            BellenorButtonVariant.Plain,
            BellenorButtonVariant.Ghost -> RippleConfiguration(
                color = if (variant == BellenorButtonVariant.Plain) tokens.plainContent else tokens.ghostContent,
                rippleAlpha = RippleAlpha(
                    pressedAlpha = PLAIN_RIPPLE_ALPHA,
                    focusedAlpha = 0.12f,
                    draggedAlpha = PLAIN_RIPPLE_ALPHA,
                    hoveredAlpha = PLAIN_RIPPLE_ALPHA / 2,
                ),
            )
        }
}
