/*
 * Renders CheckableIconButton in sample layouts: one row per button type, one row per size, an
 * interactive toggle, and a gallery of checked, deactivate and disabled cases. The fixed galleries
 * set an unchecked and a checked button side by side in each row, both with a no-op
 * onCheckedChange, so the row never changes when tapped. Only togglePreview keeps state, a
 * remembered Boolean that drives the icon, the content description and a caption together. Every
 * lambda takes its spacing and padding from Dimensions.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bellenor.compose.theme.Dimensions

/**
 * Holding the lambdas as vals in an object means each is built once, when the object initializes,
 * and every caller gets that same instance.
 */
internal object ComposableSingletonsCheckableIconButton {

    /**
     * Builds a column with one labelled pair of buttons for each BellenorButtonType, leaving size
     * and every other optional argument at the component's defaults.
     */
    val typePreview: @Composable () -> Unit = {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            modifier = Modifier
                .padding(Dimensions.c16)
        ) {
            // Iterating entries gives one row per type, so a new BellenorButtonType shows up here
            // without editing this preview.
            BellenorButtonType.entries.forEach { type ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                    verticalAlignment = Alignment.Top
                ) {
                    // The type name serves as both the visible label and the buttons'
                    // contentDescription; weight(1f) gives the label whatever width the Row has
                    // left after the two buttons.
                    Text(
                        text = type.name,
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.Companion.weight(1f)
                    )
                    // Only uncheckedIcon is passed, so this pair and the next differ by isChecked
                    // alone.
                    CheckableIconButton(
                        uncheckedIcon = Icons.Default.Check,
                        isChecked = false,
                        contentDescription = type.name,
                        type = type,
                        onCheckedChange = {}
                    )
                    // The checked twin of the button above, with identical arguments apart from
                    // isChecked.
                    CheckableIconButton(
                        uncheckedIcon = Icons.Default.Check,
                        isChecked = true,
                        contentDescription = type.name,
                        type = type,
                        onCheckedChange = {}
                    )
                }
            }
        }
    }

    /**
     * Mirrors typePreview but walks BellenorButtonSize and sets size instead of type; rows align
     * CenterVertically rather than Top, so the label sits at the vertical middle of the buttons
     * whatever their height.
     */
    val sizePreview: @Composable () -> Unit = {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            modifier = Modifier
                .padding(Dimensions.c16)
        ) {
            // Iterating entries means a newly added size gets its own row here without editing
            // this preview.
            BellenorButtonSize.entries.forEach { size ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = size.name,
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.Companion.weight(1f)
                    )

                    // Type is left at its default, so differences down this column come from size
                    // alone.
                    CheckableIconButton(
                        uncheckedIcon = Icons.Default.Check,
                        isChecked = false,
                        contentDescription = size.name,
                        size = size,
                        onCheckedChange = {}
                    )

                    // Checked twin of the button above.
                    CheckableIconButton(
                        uncheckedIcon = Icons.Default.Check,
                        isChecked = true,
                        contentDescription = size.name,
                        size = size,
                        onCheckedChange = {}
                    )
                }
            }
        }
    }

    /**
     * remember keeps the Boolean across recompositions; without it each recomposition would reset
     * it to false and a tap would have no lasting effect.
     */
    val togglePreview: @Composable () -> Unit = {
        val state = remember { mutableStateOf(false) }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            modifier = Modifier
                .padding(Dimensions.c16)
        ) {
            // Static hint; unlike the caption below, it does not read state.
            Text(
                text = "Tap to toggle",
                style = MaterialTheme.typography.labelSmall
            )

            // The handler flips the stored value instead of using any value the button passes.
            // Trace: state starts false, so Favorite shows with description "Like"; one tap sets
            // true, giving FavoriteBorder, "Unlike" and the caption "Liked!"; a second tap returns
            // to false.
            CheckableIconButton(
                uncheckedIcon = Icons.Default.Favorite,
                checkedIcon = Icons.Default.FavoriteBorder,
                isChecked = state.value,
                contentDescription = if (state.value) "Unlike" else "Like",
                type = BellenorButtonType.Destructive,
                onCheckedChange = { state.value = !state.value }
            )

            // Reads the same state as the button, so the caption changes in the same recomposition
            // as the icon.
            Text(
                text = if (state.value) "Liked!" else "Not liked",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Stacks four captioned pairs, each an unchecked and a checked button, spaced by c16 so
     * sections stand apart more than the c8 gaps inside a row.
     */
    val statePreview: @Composable () -> Unit = {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(Dimensions.c16),
            modifier = Modifier
                .padding(Dimensions.c16)
        ) {
            Text(
                text = "Checked vs Unchecked",
                style = MaterialTheme.typography.labelSmall
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                verticalAlignment = Alignment.Top
            ) {
                // Both icons are given, so this pair shows the icon swap between states.
                CheckableIconButton(
                    uncheckedIcon = Icons.Default.Favorite,
                    checkedIcon = Icons.Default.FavoriteBorder,
                    isChecked = false,
                    contentDescription = "Favorite",
                    onCheckedChange = {}
                )
                // Checked twin: with checkedIcon set, this button draws FavoriteBorder.
                CheckableIconButton(
                    uncheckedIcon = Icons.Default.Favorite,
                    checkedIcon = Icons.Default.FavoriteBorder,
                    isChecked = true,
                    contentDescription = "Favorite",
                    onCheckedChange = {}
                )
            }
            Text(
                text = "Same icon, different state",
                style = MaterialTheme.typography.labelSmall
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                verticalAlignment = Alignment.Top
            ) {
                // No checkedIcon here, so the pair shows how the checked state looks when the icon
                // stays the same.
                CheckableIconButton(
                    uncheckedIcon = Icons.Default.Check,
                    isChecked = false,
                    contentDescription = "Check",
                    onCheckedChange = {}
                )
                // Checked twin of the button above.
                CheckableIconButton(
                    uncheckedIcon = Icons.Default.Check,
                    isChecked = true,
                    contentDescription = "Check",
                    onCheckedChange = {}
                )
            }
            Text(
                text = "Deactivate state",
                style = MaterialTheme.typography.labelSmall
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                verticalAlignment = Alignment.Top
            ) {
                // deactivate = true is set on both states so its effect can be compared with and
                // without checking.
                CheckableIconButton(
                    uncheckedIcon = Icons.Default.ThumbUp,
                    isChecked = false,
                    contentDescription = "Like",
                    deactivate = true,
                    onCheckedChange = {}
                )
                // Checked twin with deactivate still set.
                CheckableIconButton(
                    uncheckedIcon = Icons.Default.ThumbUp,
                    isChecked = true,
                    contentDescription = "Like",
                    deactivate = true,
                    onCheckedChange = {}
                )
            }
            Text(
                text = "Disabled state",
                style = MaterialTheme.typography.labelSmall
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                verticalAlignment = Alignment.Top
            ) {
                // enabled = false on both states; paired with the no-op handler, nothing in this
                // row reacts to taps.
                CheckableIconButton(
                    uncheckedIcon = Icons.Default.Star,
                    isChecked = false,
                    contentDescription = "Star",
                    enabled = false,
                    onCheckedChange = {}
                )
                // Checked twin, also disabled.
                CheckableIconButton(
                    uncheckedIcon = Icons.Default.Star,
                    isChecked = true,
                    contentDescription = "Star",
                    enabled = false,
                    onCheckedChange = {}
                )
            }
        }
    }
}
