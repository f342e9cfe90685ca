/*
 * Draws square icon buttons for the design system on top of the Material 3 Button, and previews
 * them. The ImageVector overload wraps the vector in an Icon sized from the size tokens and hands
 * it to the slot overload, which does all the styling. The slot overload reads size and color
 * tokens from MaterialTheme.buttonTokens and passes them to BellenorButtonDefaults and
 * BellenorIconButtonDefaults to get colors, border, elevation, ripple, outer size and padding. It
 * also drops clicks that arrive too soon after the last accepted one, keeping that timing in state
 * remembered by each button in the composition. The private previews lay out combinations of type,
 * variant, size and enabled state inside BellenorTheme.
 */
package com.bellenor.compose.components.button

import android.os.SystemClock
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.buttonTokens

/**
 * Shows one type as Filled, Plain and Ghost buttons side by side, with one enabled flag shared by
 * all three, so these variants can be compared for that type.
 */
@Composable
private fun IconButtonRow(type: BellenorButtonType, enabled: Boolean = true) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
        verticalAlignment = Alignment.Top,
    ) {
        BellenorIconButton(
            icon = Icons.Default.Add,
            type = type,
            variant = BellenorButtonVariant.Filled,
            enabled = enabled,
            contentDescription = "Add",
            onClick = {},
        )
        BellenorIconButton(
            icon = Icons.Default.Check,
            type = type,
            variant = BellenorButtonVariant.Plain,
            enabled = enabled,
            contentDescription = "Check",
            onClick = {},
        )
        BellenorIconButton(
            icon = Icons.Default.Close,
            type = type,
            variant = BellenorButtonVariant.Ghost,
            enabled = enabled,
            contentDescription = "Close",
            onClick = {},
        )
    }
}

/**
 * Convenience overload for a plain vector icon: the Icon is built with no description and sized to
 * the icon size of the chosen size, and every other argument is forwarded unchanged to the slot
 * overload.
 */
@Composable
fun BellenorIconButton(
    icon: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    type: BellenorButtonType = BellenorButtonType.Primary,
    variant: BellenorButtonVariant = BellenorButtonVariant.Filled,
    size: BellenorButtonSize = BellenorButtonSize.Medium,
    enabled: Boolean = true,
    debounceMillis: Long = 600L,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    // These size tokens are used here only for the Icon's size; the slot overload looks up the
    // same tokens again for its own layout.
    val tokens = MaterialTheme.buttonTokens.sizeTokens(size)

    // The description is passed to the slot overload, which sets it on the button content, so the
    // Icon itself carries none.
    BellenorIconButton(
        icon = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(tokens.iconSize),
            )
        },
        contentDescription = contentDescription,
        modifier = modifier,
        type = type,
        variant = variant,
        size = size,
        enabled = enabled,
        debounceMillis = debounceMillis,
        interactionSource = interactionSource,
        onClick = onClick,
    )
}

/**
 * Does the real work: it styles a Material Button from the theme tokens, scopes the ripple setting
 * to this button, debounces clicks and centers the icon slot in a box of the token icon size that
 * also carries the accessibility description.
 */
@Composable
fun BellenorIconButton(
    icon: @Composable () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    type: BellenorButtonType = BellenorButtonType.Primary,
    variant: BellenorButtonVariant = BellenorButtonVariant.Filled,
    size: BellenorButtonSize = BellenorButtonSize.Medium,
    enabled: Boolean = true,
    debounceMillis: Long = 600L,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    onClick: () -> Unit,
) {
    // The theme's button tokens are read once, and the size and color sets both come from them.
    // Color tokens are keyed by type only, and the variant is applied afterwards by the Defaults
    // helpers.
    val buttonTokens = MaterialTheme.buttonTokens
    val tokens = buttonTokens.sizeTokens(size)
    val colorTokens = buttonTokens.colorTokens(type)
    val colors = BellenorButtonDefaults.buttonColors(tokens = colorTokens, variant = variant)
    // Border is the only helper that also receives type and enabled, so its look can change for a
    // disabled button while the other styling comes from tokens and variant.
    val border = BellenorButtonDefaults.border(type = type, tokens = colorTokens, variant = variant, enabled = enabled)
    val elevation = BellenorButtonDefaults.elevation(variant = variant)
    val rippleConfiguration = BellenorButtonDefaults.rippleConfiguration(tokens = colorTokens, variant = variant)
    // Outer size and padding come from the same size tokens as the icon size, so the button frame
    // and the icon scale together.
    val outerSize = BellenorIconButtonDefaults.buttonSize(sizeTokens = tokens)
    val contentPadding = BellenorIconButtonDefaults.contentPadding(sizeTokens = tokens)

    // The click lambda reads onClick through this state, so an accepted click always runs the
    // onClick from the newest composition.
    val latestOnClick by rememberUpdatedState(onClick)
    // Zero means that no click has been accepted yet, so the first click is always let through.
    // The value is remembered for each button instance and starts at zero again if the button
    // leaves the composition.
    var lastClickAt by remember { mutableLongStateOf(0L) }

    // The ripple configuration is provided only around this Button, so sibling components keep
    // whatever ripple setting they inherit.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        // The outer size is applied after the caller's modifier, so it is clamped by any
        // constraints that modifier or the parent sets, as with weight(1f) in the previews.
        Button(
            onClick = {
                // Ignore clicks arriving within debounceMillis of the last accepted one
                val now = SystemClock.elapsedRealtime()
                if (lastClickAt == 0L || now - lastClickAt >= debounceMillis) {
                    // The window is measured from the last accepted click, not the last tap. With
                    // the default 600 ms and taps at 0, 300 and 600 ms, the taps at 0 and 600 run
                    // and the one at 300 is dropped. A zero or negative debounceMillis accepts
                    // every click. A monotonic clock is used, so wall clock changes do not
                    // affect the window.
                    lastClickAt = now
                    // The timestamp is stored before onClick runs, so a click that throws inside
                    // onClick still opens a new debounce window.
                    latestOnClick()
                }
            },
            modifier = modifier
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                .size(outerSize),
            enabled = enabled,
            shape = tokens.shape,
            colors = colors,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // The slot is laid out in a box of the token icon size, with its content centered. The
            // description goes on this box and is set only when it is not null; with null, the
            // button has no label from this code.
            Box(
                modifier = Modifier
                    .size(tokens.iconSize)
                    .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
                contentAlignment = Alignment.Center,
            ) {
                // The slot's own semantics are kept. In the last preview the slot Icon also sets a
                // description, so both it and the box carry the same text.
                icon()
            }
        }
    }
}

@Preview(name = "All Types × Variants", showBackground = true)
@Composable
private fun AllTypesAndVariantsPreview() {
    // Each variant column gets weight(1f), so the row's width is shared equally among the variant
    // columns.
    BellenorTheme {
        // One column per variant, each holding a button for every type.
        Row(horizontalArrangement = Arrangement.spacedBy(Dimensions.c8)) {
            // Columns follow the declaration order of the variants, and each column starts with a
            // header holding the variant's name.
            BellenorButtonVariant.entries.forEach { variant ->
                Column(
                    modifier = Modifier.weight(1f).wrapContentSize().padding(Dimensions.c8),
                    verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = variant.name,
                        textAlign = TextAlign.Center,
                    )
                    val types =
                        BellenorButtonType.entries
                    // One Add button for each type, all at the default Medium size and enabled.
                    types.forEach { type ->
                        BellenorIconButton(
                            icon = Icons.Default.Add,
                            type = type,
                            variant = variant,
                            contentDescription = "Add",
                            onClick = {},
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a grid of Filled buttons with one row per type and one column per size, under a header row
 * of size names.
 */
@Preview(name = "All Sizes", showBackground = true)
@Composable
private fun AllSizesPreview() {
    BellenorTheme {
        Column(
            modifier = Modifier.wrapContentSize().padding(Dimensions.c8),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                modifier = Modifier.wrapContentSize(),
            ) {
                // The header and each button row walk the sizes in the same reversed order, so the
                // nth label and the nth button name the same size.
                BellenorButtonSize.entries.reversed().forEach {
                    Text(text = it.name, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
                }
            }
            val types =
                BellenorButtonType.entries
            // This second theme wraps only the button rows, inside the outer theme that also
            // covers the header.
            BellenorTheme {
                types.forEach { type ->
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                        modifier = Modifier.wrapContentSize(),
                    ) {
                        // Each button takes weight(1f), so within its row every size gets an equal
                        // share of the row's width.
                        BellenorButtonSize.entries.reversed().forEach { size ->
                            BellenorIconButton(
                                icon = Icons.Default.Add,
                                type = type,
                                variant = BellenorButtonVariant.Filled,
                                size = size,
                                enabled = true,
                                contentDescription = "Add",
                                modifier = Modifier.weight(1f),
                                onClick = {},
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a grid of Filled buttons with one row per type, each pairing an enabled button with a
 * disabled one under the matching headers.
 */
@Preview(name = "Disabled States", showBackground = true)
@Composable
private fun DisabledStatesPreview() {
    BellenorTheme {
        Column(
            modifier = Modifier.wrapContentSize().padding(Dimensions.c8),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                modifier = Modifier.wrapContentSize(),
            ) {
                // The two header labels match, in order, the enabled button and the disabled
                // button in each row below.
                arrayOf("Enabled", "Disabled").forEach {
                    Text(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
                }
            }

            val types =
                BellenorButtonType.entries

            BellenorTheme {
                types.forEach { type ->
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                        modifier = Modifier.wrapContentSize(),
                    ) {
                        BellenorIconButton(
                            icon = Icons.Default.Add,
                            type = type,
                            variant = BellenorButtonVariant.Filled,
                            enabled = true,
                            contentDescription = "Add",
                            modifier = Modifier.weight(1f),
                            onClick = {},
                        )
                        // This one differs from its neighbor only in enabled and in its
                        // description, so the visual difference comes from the disabled styling
                        // alone.
                        BellenorIconButton(
                            icon = Icons.Default.Add,
                            type = type,
                            variant = BellenorButtonVariant.Filled,
                            enabled = false,
                            contentDescription = "Add Disabled",
                            modifier = Modifier.weight(1f),
                            onClick = {},
                        )
                    }
                }
            }
        }
    }
}

/**
 * For each variant, a Primary Add button sits beside a Destructive Delete button, followed by a
 * slot-overload button with a long description.
 */
@Preview(name = "Destructive Actions", showBackground = true)
@Composable
private fun DestructiveActionsPreview() {
    BellenorTheme {
        Column(
            modifier = Modifier.wrapContentSize().padding(Dimensions.c8),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BellenorButtonVariant.entries.forEach { variant ->
                Text(variant.name, textAlign = TextAlign.Center)
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                    modifier = Modifier.wrapContentSize(),
                ) {
                    BellenorIconButton(
                        icon = Icons.Default.Add,
                        type = BellenorButtonType.Primary,
                        variant = variant,
                        enabled = true,
                        contentDescription = "Add",
                        onClick = {},
                    )
                    // The Destructive type gives this button its own color tokens, set against the
                    // Primary one next to it.
                    BellenorIconButton(
                        icon = Icons.Default.Delete,
                        type = BellenorButtonType.Destructive,
                        variant = variant,
                        enabled = true,
                        contentDescription = "Delete",
                        onClick = {},
                    )
                }

                // Here the slot Icon sets its own tint from LocalTextStyle and its own size from
                // ButtonDefaults.IconSize. It is still drawn inside the box sized to the token
                // icon size.
                BellenorIconButton(
                    icon = {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = "Add Input But very long so i can understand how the gap works around icon",
                            tint = LocalTextStyle.current.color,
                            modifier = Modifier.size(ButtonDefaults.IconSize),
                        )
                    },
                    contentDescription = "Add Input But very long so i can understand how the gap works around icon",
                    type = BellenorButtonType.Primary,
                    variant = variant,
                    enabled = true,
                    onClick = {},
                )
            }
        }
    }
}
