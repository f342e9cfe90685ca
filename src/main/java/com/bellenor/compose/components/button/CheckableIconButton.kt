package com.bellenor.compose.components.button

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.buttonTokens

/**
 * Checkable icon button composable showing a single icon for both checked states.
 *
 * @param icon Vector for the icon.
 * @param checked Whether the button is checked/active.
 * @param contentDescription Accessibility label for the icon.
 * @param modifier Modifier to be applied to the button.
 * @param type Icon button type.
 * @param variant Icon button variant; defaults to Filled when checked and Plain otherwise.
 * @param size Icon button size.
 * @param deactivated Whether the button is in a deactivated state.
 * @param enabled Whether the button is enabled and can be clicked.
 * @param throttleMillis Throttle duration in milliseconds to prevent rapid clicks.
 * @param interactionSource Interaction source for ripple effects and state tracking.
 * @param onClick Callback invoked when the button is clicked.
 */
@Suppress("LongParameterList")
@Composable
public fun CheckableIconButton(
    icon: ImageVector,
    checked: Boolean,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    type: BellenorButtonType = BellenorButtonType.Primary,
    variant: BellenorButtonVariant = if (checked) BellenorButtonVariant.Filled else BellenorButtonVariant.Plain,
    size: BellenorButtonSize = BellenorButtonSize.Medium,
    deactivated: Boolean = false,
    enabled: Boolean = true,
    throttleMillis: Long = 600L,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    // Both states use the same glyph, so checked only changes the default variant and never the
    // icon shown.
    CheckableIconButton(
        checkedIcon = icon,
        uncheckedIcon = icon,
        checked = checked,
        contentDescription = contentDescription,
        modifier = modifier,
        type = type,
        variant = variant,
        size = size,
        deactivated = deactivated,
        enabled = enabled,
        throttleMillis = throttleMillis,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

/**
 * Checkable icon button composable that toggles between two icons based on checked state.
 *
 * Icons are sized according to the button size tokens.
 *
 * @param checkedIcon Vector for the checked (active) icon.
 * @param uncheckedIcon Vector for the unchecked (inactive) icon.
 * @param checked Whether the button is checked/active.
 * @param contentDescription Accessibility label for the icon.
 * @param modifier Modifier to be applied to the button.
 * @param type Icon button type.
 * @param variant Icon button variant; defaults to Filled when checked and Plain otherwise.
 * @param size Icon button size.
 * @param deactivated Whether the button is in a deactivated state.
 * @param enabled Whether the button is enabled and can be clicked.
 * @param throttleMillis Throttle duration in milliseconds to prevent rapid clicks.
 * @param interactionSource Interaction source for ripple effects and state tracking.
 * @param onClick Callback invoked when the button is clicked.
 */
@Suppress("LongParameterList")
@Composable
public fun CheckableIconButton(
    checkedIcon: ImageVector,
    uncheckedIcon: ImageVector,
    checked: Boolean,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    type: BellenorButtonType = BellenorButtonType.Primary,
    variant: BellenorButtonVariant = if (checked) BellenorButtonVariant.Filled else BellenorButtonVariant.Plain,
    size: BellenorButtonSize = BellenorButtonSize.Medium,
    deactivated: Boolean = false,
    enabled: Boolean = true,
    throttleMillis: Long = 600L,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    // These tokens are used only to size the Icon. The overload called next reads the same tokens
    // again for the button itself.
    val sizeTokens = MaterialTheme.buttonTokens.sizeTokens(size)

    // The Icon carries its own contentDescription, and the same value is passed on for the button.
    CheckableIconButton(
        icon = {
            Icon(
                imageVector = if (checked) checkedIcon else uncheckedIcon,
                contentDescription = contentDescription,
                modifier = Modifier.size(sizeTokens.iconSize),
            )
        },
        checked = checked,
        contentDescription = contentDescription,
        modifier = modifier,
        type = type,
        variant = variant,
        size = size,
        deactivated = deactivated,
        enabled = enabled,
        throttleMillis = throttleMillis,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

/**
 * Checkable icon button composable with a custom icon composable.
 *
 * The icon content is centered in a box of the size token's icon size. The button container
 * has a minimum size of 1dp.
 *
 * @param icon Composable content for the button icon.
 * @param checked Whether the button is checked/active.
 * @param contentDescription Accessibility label for the button.
 * @param modifier Modifier to be applied to the button.
 * @param type Icon button type.
 * @param variant Icon button variant; defaults to Filled when checked and Plain otherwise.
 * @param size Icon button size.
 * @param deactivated Whether the button is in a deactivated state.
 * @param enabled Whether the button is enabled and can be clicked.
 * @param throttleMillis Throttle duration in milliseconds to prevent rapid clicks.
 * @param interactionSource Interaction source for ripple effects and state tracking.
 * @param onClick Callback invoked when the button is clicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
@Composable
public fun CheckableIconButton(
    icon: @Composable () -> Unit,
    checked: Boolean,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    type: BellenorButtonType = BellenorButtonType.Primary,
    variant: BellenorButtonVariant = if (checked) BellenorButtonVariant.Filled else BellenorButtonVariant.Plain,
    size: BellenorButtonSize = BellenorButtonSize.Medium,
    deactivated: Boolean = false,
    enabled: Boolean = true,
    throttleMillis: Long = 600L,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    // Every token lookup depends only on type, variant and size, so changing checked without an
    // explicit variant changes the colors through the default variant alone.
    val defaultTokens = MaterialTheme.buttonTokens
    val sizeTokens = defaultTokens.sizeTokens(size)
    val finalColorTokens = defaultTokens.colorTokens(type)
    val defaultColors = BellenorButtonDefaults.buttonColors(finalColorTokens, variant)
    // Deactivated takes priority over the normal colors, border and elevation. It does not set
    // enabled to false, so a deactivated button still takes clicks unless enabled is also false.
    val colors = if (deactivated) {
        CheckableButtonDefaults.deactivateColors(finalColorTokens, variant)
    } else {
        defaultColors
    }
    val border = if (deactivated) {
        CheckableButtonDefaults.deactivateBorder(type, finalColorTokens, variant)
    } else {
        // enabled only affects the border on the non-deactivated path. deactivateBorder is called
        // without it.
        BellenorButtonDefaults.border(type, finalColorTokens, variant, enabled)
    }
    val elevation = if (deactivated) {
        CheckableButtonDefaults.deactivateElevation()
    } else {
        BellenorButtonDefaults.elevation(variant)
    }
    // The ripple always uses the normal tokens for the variant, even when the button is
    // deactivated.
    val rippleConfiguration = BellenorButtonDefaults.rippleConfiguration(finalColorTokens, variant)
    val buttonSize = BellenorIconButtonDefaults.buttonSize(sizeTokens)
    val contentPadding = BellenorIconButtonDefaults.contentPadding(sizeTokens)

    // The Button's click lambda reads currentOnClick, so it always calls the newest onClick passed
    // in, even though the lambda and lastClick outlive recompositions.
    val currentOnClick by rememberUpdatedState(onClick)
    // Zero means no click has been accepted yet, so the first tap always passes. The value is
    // remembered, so the throttle survives recomposition but restarts if this call leaves
    // composition.
    var lastClick by remember { mutableLongStateOf(0L) }

    // The ripple configuration is provided only to this Button's subtree, so its ripple follows
    // the button tokens without changing ripples elsewhere.
    CompositionLocalProvider(
        value = LocalRippleConfiguration provides rippleConfiguration,
    ) {
        Button(
            onClick = {
                // Ignore clicks arriving within throttleMillis of the last accepted one
                val now = System.currentTimeMillis()
                if (lastClick == 0L || now - lastClick >= throttleMillis) {
                    // The timestamp is stored before the callback runs, so the window is already
                    // set even if currentOnClick throws.
                    lastClick = now
                    currentOnClick()
                }
            },
            modifier = modifier
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                .size(buttonSize),
            enabled = enabled,
            shape = sizeTokens.shape,
            colors = colors,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // Custom icon content is centered in a fixed slot of the token icon size, so the
            // button layout does not depend on the icon's own measured size.
            Box(
                modifier = Modifier.size(sizeTokens.iconSize),
                contentAlignment = Alignment.Center,
            ) {
                icon()
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CheckableIconButtonPreview() {
    BellenorTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Unchecked state
            Row {
                CheckableIconButton(
                    checked = false,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Saddle",
                )
            }
            
            // Checked state
            Row {
                CheckableIconButton(
                    checked = true,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Saddle",
                )
            }
            
            // Checked state
            Row {
                // For checked = true the default variant is already Filled, so this row should
                // look the same as the one above it.
                CheckableIconButton(
                    checked = true,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Saddle",
                    variant = BellenorButtonVariant.Filled
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CheckableIconButtonTypesPreview() {
    BellenorTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This spacer has no size, but spacedBy still puts 16dp after it, which leaves a gap
            // above the first bordered row.
            Spacer(modifier = Modifier)
            
            // The colored outline marks the Row's bounds, which shows how much room the button
            // takes for each type.
            Row(
                modifier = Modifier
                    .border(
                        width = 2.dp,
                        color = Color.Green,
                        shape = RoundedCornerShape(2.dp)
                    )
            ) {
                CheckableIconButton(
                    checked = false,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Primary",
                    type = BellenorButtonType.Primary,
                )
            }
            
            Row(
                modifier = Modifier
                    .border(
                        width = 2.dp,
                        color = Color.Red,
                        shape = RoundedCornerShape(2.dp)
                    )
            ) {
                // checked = true with no variant gives Filled, so this row shows Destructive
                // filled, and the next row shows it Plain.
                CheckableIconButton(
                    checked = true,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Primary",
                    type = BellenorButtonType.Destructive,
                )
            }

            Row(
                modifier = Modifier
                    .border(
                        width = 2.dp,
                        color = Color.Red,
                        shape = RoundedCornerShape(2.dp)
                    )
            ) {
                // An explicit variant is kept whatever checked is, so this checked button stays
                // Plain instead of switching to Filled.
                CheckableIconButton(
                    checked = true,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Primary",
                    type = BellenorButtonType.Destructive,
                    variant = BellenorButtonVariant.Plain
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CheckableIconButtonSizesPreview() {
    BellenorTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Large size
            Row {
                // Each size row uses the size tokens for both the button and the icon slot, so
                // icon and container scale together.
                CheckableIconButton(
                    checked = false,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Large",
                    size = BellenorButtonSize.Large
                )
            }
            
            // Medium size
            Row {
                CheckableIconButton(
                    checked = true,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Medium",
                    size = BellenorButtonSize.Medium
                )
            }
            
            // Small size
            Row {
                CheckableIconButton(
                    checked = false,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Small",
                    size = BellenorButtonSize.Small
                )
            }
            
            // Extra small size
            Row {
                CheckableIconButton(
                    checked = true,
                    onClick = { },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Extra small",
                    size = BellenorButtonSize.Small
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CheckableIconButtonInteractivePreview() {
    BellenorTheme {
        // Both states are remembered inside BellenorTheme, so toggling them recomposes only the
        // preview content.
        var checked1 by remember { mutableStateOf(false) }
        var checked2 by remember { mutableStateOf(true) }
        
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            Row(modifier = Modifier) {
                // onClick flips the state through the 600 ms throttle, so taps closer together
                // than that leave the state unchanged.
                CheckableIconButton(
                    checked = checked1,
                    onClick = { checked1 = !checked1 },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Saddle",
                )
            }

            Row {
                // Starting this one checked shows the Filled to Plain switch on the first tap.
                CheckableIconButton(
                    checked = checked2,
                    onClick = { checked2 = !checked2 },
                    checkedIcon = Icons.Filled.Check,
                    uncheckedIcon = Icons.Filled.Check,
                    contentDescription = "Saddle",
                )
            }
        }
    }
}
