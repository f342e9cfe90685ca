/*
 * Holds ready-made composable lambdas that render CheckableButton across its states and types.
 * buttonSamples stacks labelled groups in one padded column: unchecked, checked, readOnly and
 * disabled. typeButtonSamples builds one row per BellenorButtonType, with unchecked and checked
 * buttons side by side. Every onCheckedChange is a no-op, so a sample's checked value never
 * changes when it is tapped. iconSample and emailIconSample expose the private icon helpers, and
 * both helpers draw the same 16 dp Email icon.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bellenor.compose.theme.Dimensions

/**
 * The object's vals are initialized once, when the object is first accessed, so every caller
 * reuses the same lambda instances.
 */
internal object ComposableSingletonsCheckableButtonKt {

    val buttonSamples: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier
                .padding(Dimensions.c16),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each Text heading labels the buttons that follow it until the next heading, using
            // labelSmall from the current MaterialTheme.
            Text(
                text = "Unchecked (Plain)",
                style = MaterialTheme.typography.labelSmall,
            )

            // Default (Plain)
            CheckableButton(
                text = "Accept",
                checked = false,
                onCheckedChange = {},
            )

            // This call passes the same arguments as the one above, so it renders an identical
            // button.
            CheckableButton(
                text = "Accept",
                checked = false,
                onCheckedChange = {},
            )

            Text(
                text = "Checked (Filled)",
                style = MaterialTheme.typography.labelSmall,
            )

            // Default (Filled)
            CheckableButton(
                text = "Accepted",
                checked = true,
                onCheckedChange = {},
            )

            CheckableButton(
                text = "Accepted",
                checked = true,
                onCheckedChange = {},
            )

            Text(
                text = "deactivate (clickable but disabled look)",
                style = MaterialTheme.typography.labelSmall,
            )

            // readOnly = true is applied to both checked values here and below, so the two
            // read-only looks appear together.
            CheckableButton(
                text = "Accept",
                checked = false,
                onCheckedChange = {},
                readOnly = true,
            )

            CheckableButton(
                text = "Accepted",
                checked = true,
                onCheckedChange = {},
                readOnly = true,
            )

            // Only the unchecked variant is shown with enabled = false.
            Text(
                text = "Disabled (not clickable)",
                style = MaterialTheme.typography.labelSmall,
            )

            // Disabled
            CheckableButton(
                text = "Accept",
                checked = false,
                onCheckedChange = {},
                enabled = false,
            )
        }
    }

    val typeButtonSamples = @Composable {
        Column(
            modifier = Modifier
                .padding(Dimensions.c16),
            verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
            horizontalAlignment = Alignment.Start,
        ) {
            // One row per BellenorButtonType entry, so a new enum value appears here without edits;
            // each row pairs the unchecked and checked state.
            BellenorButtonType.entries.forEach { type ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons in the row get weight(1f), so they split the row width equally;
                    // the label is the enum constant's name.
                    CheckableButton(
                        text = type.name,
                        checked = false,
                        onCheckedChange = {},
                        type = type,
                        modifier = Modifier.weight(1f),
                        leadingIconRes = { renderEmailIconSample() },
                    )
                    // renderIconSample draws the same Email icon at the same size as
                    // renderEmailIconSample, so both states show identical icons.
                    CheckableButton(
                        text = type.name,
                        checked = true,
                        onCheckedChange = {},
                        type = type,
                        modifier = Modifier.weight(1f),
                        leadingIconRes = { renderIconSample() },
                    )
                }
            }
        }
    }

    /**
     * This is a public handle to the private icon helper, so the icon can be rendered outside this
     * object.
     */
    val iconSample = @Composable { renderIconSample() }

    val emailIconSample = @Composable { renderEmailIconSample() }

    @Composable
    private fun renderIconSample() {
        // With contentDescription null, accessibility services treat the icon as decorative; its
        // size is a fixed 16.dp rather than a Dimensions value.
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }

    @Composable
    private fun renderEmailIconSample() {
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
