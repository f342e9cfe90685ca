/*
 * Renders a themed Material3 button whose colors, border, elevation, ripple, shape and padding all
 * come from the theme's button tokens, looked up by type, variant and size. The text overload
 * builds its content (an optional leading icon, a label and an optional trailing icon, or a
 * spinner while loading) and passes it to the general overload. The general overload wraps the
 * caller's click in a time-based debounce before handing it to Button. The private previews group
 * buttons by type, variant, size, disabled state and loading state under small titled sections.
 */
package com.bellenor.compose.components.button

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.buttonTokens

import java.util.Locale

/**
 * Bellenor button with optional debounce and optional text/icons (leading/trailing).
 */
@Composable
fun BellenorButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: BellenorButtonType = BellenorButtonType.Primary,
    variant: BellenorButtonVariant = BellenorButtonVariant.Filled,
    size: BellenorButtonSize = BellenorButtonSize.Medium,
    enabled: Boolean = true,
    allCaps: Boolean = false,
    loading: Boolean = false,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    debounceMillis: Long = DEFAULT_DEBOUNCE_MS,
) {
    // Size tokens are read here as well as inside the general overload, so the spinner size and
    // icon gaps match the padding and shape chosen there.
    val sizeTokens = MaterialTheme.buttonTokens.sizeTokens(size)
    BellenorButton(
        onClick = onClick,
        modifier = modifier,
        type = type,
        variant = variant,
        size = size,
        // A loading button takes no clicks and shows a spinner in place of its label.
        enabled = enabled && !loading,
        debounceMillis = debounceMillis,
    ) {
        // The labelled return leaves the content lambda early, so the Row is never composed and
        // the spinner is the only content.
        if (loading) {
            CircularProgressIndicator(Modifier.size(sizeTokens.iconSize), strokeWidth = 2.dp)
            return@BellenorButton
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            if (leadingIcon != null) {
                leadingIcon()
                Spacer(Modifier.width(sizeTokens.iconSpacing))
            }
            // Locale.ROOT keeps uppercasing the same on every device, so "i" becomes "I" even
            // under a Turkish locale.
            Text(
                text = if (allCaps) text.uppercase(Locale.ROOT) else text,
                style = sizeTokens.textStyle,
            )
            // Each spacer is added only beside an icon that is present, so a button without icons
            // has no stray gap around its label.
            if (trailingIcon != null) {
                Spacer(Modifier.width(sizeTokens.iconSpacing))
                trailingIcon()
            }
        }
    }
}

/**
 * Bellenor button with optional debounce.
 *
 * @param onClick Called when the button is clicked (after [debounceMillis] applies).
 * @param modifier Modifier for layout.
 * @param type Button type (default Primary).
 * @param variant Button variant (default Filled).
 * @param size Button size (default Medium).
 * @param enabled Whether the button is enabled.
 * @param debounceMillis Minimum ms between clicks; 0 to disable debounce.
 * @param interactionSource Optional interaction source for focus/press.
 * @param content Button content (e.g. Text, Row with Icon + Text). Use [BellenorButton] overload
 *   with text + icons for standard layout.
 */
@Composable
fun BellenorButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: BellenorButtonType = BellenorButtonType.Primary,
    variant: BellenorButtonVariant = BellenorButtonVariant.Filled,
    size: BellenorButtonSize = BellenorButtonSize.Medium,
    enabled: Boolean = true,
    debounceMillis: Long = DEFAULT_DEBOUNCE_MS,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    val tokens = MaterialTheme.buttonTokens
    val sizeTokens = tokens.sizeTokens(size)
    val colorTokens = tokens.colorTokens(type)

    // Colors, elevation and ripple depend only on the color tokens and the variant. The border
    // also takes the type and the enabled flag, so a disabled button can get a different outline.
    val colors = BellenorButtonDefaults.buttonColors(colorTokens, variant)
    val border = BellenorButtonDefaults.border(type, colorTokens, variant, enabled)
    val elevation = BellenorButtonDefaults.elevation(variant)
    val rippleConfiguration = BellenorButtonDefaults.rippleConfiguration(colorTokens, variant)
    val contentPadding =
        PaddingValues(
            horizontal = sizeTokens.horizontalPadding,
            vertical = sizeTokens.verticalPadding,
        )

    // rememberUpdatedState lets the remembered click lambda call the latest onClick without being
    // rebuilt on every recomposition.
    val clickHandler = rememberUpdatedState(onClick)
    // Zero means no click has passed yet. The value is remembered per button, so it survives
    // recomposition but resets when the button leaves the composition.
    val lastClickTime = remember { mutableLongStateOf(0L) }

    // The provider wraps the Button so that its press ripple picks up the variant-specific
    // configuration instead of the theme default.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        // The lambda is keyed on debounceMillis and on the stable state holder, so it is rebuilt
        // only when the debounce window changes.
        val debouncedOnClick =
            remember(debounceMillis, clickHandler) {
                {
                    val now = System.currentTimeMillis()
                    // With 600 ms, a first click at 10,000 passes because the stored time is zero.
                    // A click at 10,400 is dropped (400 < 600) and does not move the stored time.
                    // A click at 10,650 passes (650 ≥ 600). With debounceMillis 0, every click
                    // passes.
                    if (lastClickTime.longValue == 0L ||
                        (now - lastClickTime.longValue) >= debounceMillis
                    ) {
                        // Only accepted clicks update the stored time, so dropped taps never
                        // extend the window.
                        lastClickTime.longValue = now
                        clickHandler.value()
                    }
                }
            }
        Button(
            onClick = debouncedOnClick,
            modifier = modifier,
            enabled = enabled,
            shape = sizeTokens.shape,
            colors = colors,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = content,
        )
    }
}

/** Titled column used to group buttons in the previews. */
@Composable
private fun PreviewSection(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column {
        Text(
            text = title,
            modifier = Modifier.padding(start = Dimensions.c16, top = Dimensions.c8),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        // Content is placed below the title inside the same Column, so each section reads as a
        // label followed by its buttons.
        content()
    }
}

/** One button per variant for the given [type]. */
@Composable
private fun ButtonRow(
    type: BellenorButtonType,
    enabled: Boolean = true,
) {
    // Spacing between buttons comes from the arrangement, while the row padding lines the buttons
    // up with the section title's start inset.
    Row(
        modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c4),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BellenorButton(
            text = "Filled",
            onClick = {},
            type = type,
            variant = BellenorButtonVariant.Filled,
            enabled = enabled,
        )
        BellenorButton(
            text = "Plain",
            onClick = {},
            type = type,
            variant = BellenorButtonVariant.Plain,
            enabled = enabled,
        )
        BellenorButton(
            text = "Ghost",
            onClick = {},
            type = type,
            variant = BellenorButtonVariant.Ghost,
            enabled = enabled,
        )
    }
}

@Preview(name = "All Types \u00d7 Variants", showBackground = true)
@Composable
private fun AllTypesAndVariantsPreview() {
    BellenorTheme {
        Column {
            // Every type appears in declaration order, each in a section titled by its enum name.
            BellenorButtonType.entries.forEach { type ->
                PreviewSection(type.name) {
                    ButtonRow(type)
                }
            }
        }
    }
}

@Preview(name = "Disabled States", showBackground = true)
@Composable
private fun DisabledStatesPreview() {
    BellenorTheme {
        Column {
            BellenorButtonType.entries.forEach { type ->
                PreviewSection(type.name) {
                    // Passing enabled = false renders each variant with its disabled colors and
                    // border, for side-by-side comparison with the enabled preview.
                    ButtonRow(type, enabled = false)
                }
            }
        }
    }
}

@Preview(name = "All Sizes", showBackground = true)
@Composable
private fun AllSizesPreview() {
    BellenorTheme {
        Column {
            // Each size gets its own section, and the button label repeats the size name so the
            // text style per size is visible.
            BellenorButtonSize.entries.forEach { size ->
                PreviewSection(size.name) {
                    BellenorButton(
                        text = size.name,
                        onClick = {},
                        modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c4),
                        size = size,
                    )
                }
            }
        }
    }
}

@Preview(name = "Loading State", showBackground = true)
@Composable
private fun LoadingStatePreview() {
    BellenorTheme {
        Column {
            PreviewSection("Loading") {
                // The spinner is passed through the content overload rather than the loading flag,
                // so this button stays enabled and uses a fixed 16-unit spinner instead of the
                // size token's icon size.
                BellenorButton(
                    onClick = {},
                    modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c4),
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(Dimensions.c16))
                }
            }
        }
    }
}

/**
 * Both overloads default to this window, so a button that sets no debounceMillis ignores repeat
 * clicks within 600 ms of the last accepted one.
 */
private const val DEFAULT_DEBOUNCE_MS = 600L
