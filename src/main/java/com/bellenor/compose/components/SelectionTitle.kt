/*
 * Lays out a section header from top to bottom: an optional divider, then a row with the title and
 * optional description on the left, and optional trailing text and a tri-state checkbox on the
 * right. The header holds no state. The checkbox shows the state it is given and reports a tap as
 * the next state through onSelectionToggleClick, leaving the caller to update the section and pass
 * the new state back in.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.compose.theme.Dimensions

/**
 * Title of a section in a selection list. With a [state], a tri-state checkbox selects or clears
 * the whole section through [onStateChange].
 */
@Composable
fun SelectionTitle(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    showDivider: Boolean = true,
    bold: Boolean = false,
    trailingText: String? = null,
    state: ToggleableState? = null,
    onStateChange: ((ToggleableState) -> Unit)? = null,
) {
    Column(modifier = modifier) {
        if (showDivider) {
            // The bottom padding keeps the divider off the title row.
            HorizontalDivider(thickness = Dimensions.divider, modifier = Modifier.padding(bottom = Dimensions.c8))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width left over, so the trailing text and
            // checkbox sit at the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = if (bold) FontWeight.Bold else null,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Both null and an empty string skip the description line.
                if (!description.isNullOrEmpty()) {
                    Text(
                        text = description,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            if (trailingText != null) {
                Text(text = trailingText, style = MaterialTheme.typography.labelMedium)
            }
            if (state != null) {
                // Without onStateChange the checkbox gets a null onClick, so it only shows the
                // state.
                TriStateCheckbox(
                    state = state,
                    onClick = onStateChange?.let { { onSelectionToggleClick(state, it) } },
                )
            }
        }
    }
}

/** A checked section is cleared; an unchecked or partly checked one is selected whole. */
fun onSelectionToggleClick(state: ToggleableState, onStateChange: (ToggleableState) -> Unit) {
    // Example: Indeterminate reports On, On reports Off and Off reports On, so a tap never
    // produces Indeterminate.
    onStateChange(if (state == ToggleableState.On) ToggleableState.Off else ToggleableState.On)
}
