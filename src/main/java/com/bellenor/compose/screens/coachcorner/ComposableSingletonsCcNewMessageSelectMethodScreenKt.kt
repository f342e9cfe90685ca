/*
 * Supplies composable pieces for the screen where the sending method of a new message is chosen:
 * two forward-arrow lambdas, a call into the top-group selection screen, and two group icons, one
 * stacked and one single. Keeping them as vals on one object means each lambda instance is made
 * once and reused. The stacked icon places two bordered circular icons inside a single
 * Dimensions.c40 box at opposite corners, so they overlap diagonally.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bellenor.compose.components.AdaptableIcon
import com.bellenor.compose.components.AdaptableIconDefaults
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.theme.Dimensions

internal object ComposableSingletonsCcNewMessageSelectMethodScreenKt {
    /**
     * This has the same content as lambda_1930279571, but each is its own instance, so one can
     * change without affecting the other.
     */
    val lambda_1473531228: @Composable () -> Unit = {
        ForwardArrow()
    }

    val lambda_1930279571: @Composable () -> Unit = {
        ForwardArrow()
    }

    val lambda_573298956: @Composable () -> Unit = {
        CcNewMessageSelectTopGroupScreen("")
    }

    // Two overlapping group icons: one at the top start, one at the bottom end
    val lambda_1269781539: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(Dimensions.c40),
        ) {
            // The colour is read once, so both icons use the theme background for their enabled
            // and disabled container fill. Where the circles overlap, that region is painted in
            // the background colour instead of the default container colour.
            val backgroundColor = MaterialTheme.colorScheme.background
            // This icon has no align modifier, so the Box puts it at its default top-start corner.
            // Because it is the first child, it is drawn underneath the second icon.
            AdaptableIcon(
                vectorImageVector = Icons.Default.Group,
                modifier = Modifier
                    .size(Dimensions.c26)
                    .clip(CircleShape),
                iconSize = Dimensions.c16,
                shape = CircleShape,
                borderWidth = Dimensions.c1,
                colors = AdaptableIconDefaults.colors().copy(
                    containerColor = backgroundColor,
                    disabledContainerColor = backgroundColor,
                ),
            )
            // This icon is aligned to the bottom-end corner and is drawn after the first one. It
            // therefore sits on top wherever the two circles share space.
            AdaptableIcon(
                vectorImageVector = Icons.Default.Group,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(Dimensions.c26)
                    .clip(CircleShape),
                iconSize = Dimensions.c16,
                shape = CircleShape,
                borderWidth = Dimensions.c1,
                colors = AdaptableIconDefaults.colors().copy(
                    containerColor = backgroundColor,
                    disabledContainerColor = backgroundColor,
                ),
            )
        }
    }

    /**
     * This single-icon variant fills the whole c40 circle and leaves icon size and border at the
     * AdaptableIcon defaults. Only the enabled container colour is swapped to the background, so
     * the disabled fill stays as AdaptableIconDefaults gives it.
     */
    val lambda_731789996: @Composable () -> Unit = {
        AdaptableIcon(
            vectorImageVector = Icons.Default.Group,
            modifier = Modifier
                .size(Dimensions.c40)
                .clip(CircleShape),
            colors = AdaptableIconDefaults.colors().copy(containerColor = MaterialTheme.colorScheme.background),
        )
    }
}
