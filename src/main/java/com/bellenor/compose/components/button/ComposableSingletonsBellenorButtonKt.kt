/*
 * Defines fixed composable lambdas that the BellenorButton previews draw. Lambdas for each
 * BellenorButtonType call ButtonRow. Two column lambdas stack those in titled PreviewSection
 * blocks: one for the plain rows and one for rows built with false as the second argument. A
 * separate lambda lays out a grid of variants against sizes. The last lambda builds a full-width
 * BellenorButton whose content is a spinner and a label. The column lambdas only reference the
 * section vals, so each section composes only when its column runs.
 */
package com.bellenor.compose.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.getButtonTokens

// Shared composable content used by the BellenorButton previews.
internal object `ComposableSingletons$BellenorButtonKt` {
    /**
     * Each of these lambdas draws the ButtonRow for one BellenorButtonType. They run in ColumnScope
     * so PreviewSection can place them under its title.
     */
    internal val `lambda$1865051415`: @Composable ColumnScope.() -> Unit = {
        ButtonRow(BellenorButtonType.Primary)
    }

    internal val `lambda$-1609767104`: @Composable ColumnScope.() -> Unit = {
        ButtonRow(BellenorButtonType.Secondary)
    }

    internal val `lambda$500924255`: @Composable ColumnScope.() -> Unit = {
        ButtonRow(BellenorButtonType.Destructive)
    }

    internal val `lambda$-1683351682`: @Composable ColumnScope.() -> Unit = {
        ButtonRow(BellenorButtonType.Success)
    }

    /**
     * Stacks the four sections in the order Primary, Secondary, Destructive, Success, with
     * Dimensions.c8 of padding above and below the whole column.
     */
    internal val `lambda$1836308616`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(vertical = Dimensions.c8)) {
            // PreviewSection takes the title first and the ColumnScope content second. The section
            // val is passed as a value and is not invoked here, so PreviewSection decides where it
            // composes.
            PreviewSection("PRIMARY", `lambda$1865051415`)
            PreviewSection("SECONDARY", `lambda$-1609767104`)
            PreviewSection("DESTRUCTIVE", `lambda$500924255`)
            PreviewSection("SUCCESS", `lambda$-1683351682`)
        }
    }

    /**
     * Passes false as ButtonRow's second argument. The titles in the column below label these rows
     * as disabled.
     */
    internal val `lambda$-1318738516`: @Composable ColumnScope.() -> Unit = {
        ButtonRow(BellenorButtonType.Primary, false)
    }

    internal val `lambda$891794915`: @Composable ColumnScope.() -> Unit = {
        ButtonRow(BellenorButtonType.Secondary, false)
    }

    internal val `lambda$-1194047900`: @Composable ColumnScope.() -> Unit = {
        ButtonRow(BellenorButtonType.Destructive, false)
    }

    internal val `lambda$1015076581`: @Composable ColumnScope.() -> Unit = {
        ButtonRow(BellenorButtonType.Success, false)
    }

    /**
     * Mirrors the column above with the false-argument sections, keeping the same type order and
     * padding.
     */
    internal val `lambda$-311355493`: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(vertical = Dimensions.c8)) {
            PreviewSection("PRIMARY - DISABLED", `lambda$-1318738516`)
            PreviewSection("SECONDARY - DISABLED", `lambda$891794915`)
            PreviewSection("DESTRUCTIVE - DISABLED", `lambda$-1194047900`)
            PreviewSection("SUCCESS - DISABLED", `lambda$1015076581`)
        }
    }

    /**
     * Builds a three-by-three grid of labelled columns, one for each variant (Filled, Plain and
     * Ghost). Each column holds Small, Medium and Large buttons. Every onClick is an empty lambda,
     * so tapping a button in this grid does nothing.
     */
    internal val `lambda$1275851432`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(Dimensions.c16),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.c16)
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The caption uses the theme's onSurfaceVariant color and labelSmall style, the
                // same as the other two column captions.
                Text(
                    "Filled",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                // Filled gets no variant argument, so these buttons use BellenorButton's default
                // variant.
                BellenorButton("Small", {}, size = BellenorButtonSize.Small)
                BellenorButton("Medium", {}, size = BellenorButtonSize.Medium)
                BellenorButton("Large", {}, size = BellenorButtonSize.Large)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Plain",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                // These columns name the variant explicitly, which sets them apart from the Filled
                // column.
                BellenorButton("Small", {}, variant = BellenorButtonVariant.Plain, size = BellenorButtonSize.Small)
                BellenorButton("Medium", {}, variant = BellenorButtonVariant.Plain, size = BellenorButtonSize.Medium)
                BellenorButton("Large", {}, variant = BellenorButtonVariant.Plain, size = BellenorButtonSize.Large)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimensions.c8),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Ghost",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                BellenorButton("Small", {}, variant = BellenorButtonVariant.Ghost, size = BellenorButtonSize.Small)
                BellenorButton("Medium", {}, variant = BellenorButtonVariant.Ghost, size = BellenorButtonSize.Medium)
                BellenorButton("Large", {}, variant = BellenorButtonVariant.Ghost, size = BellenorButtonSize.Large)
            }
        }
    }

    /**
     * The RowScope receiver places the spinner, an 8-unit spacer and the text side by side. The
     * spinner is Dimensions.c18 square with a c2 stroke in onPrimary. The text borrows the medium
     * button token text style.
     */
    internal val `lambda$-686549245`: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(Dimensions.c18),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = Dimensions.c2
        )
        Spacer(Modifier.width(Dimensions.c8))
        Text("LOADING...", style = MaterialTheme.getButtonTokens().sizeMedium.textStyle)
    }

    /**
     * Calls the overload that takes onClick first and content by name. Padding comes before
     * fillMaxWidth, so the button fills the width left after a c16 inset on every side.
     */
    internal val `lambda$1663858916`: @Composable () -> Unit = {
        BellenorButton(
            {},
            Modifier.padding(Dimensions.c16).fillMaxWidth(),
            content = `lambda$-686549245`
        )
    }
}
