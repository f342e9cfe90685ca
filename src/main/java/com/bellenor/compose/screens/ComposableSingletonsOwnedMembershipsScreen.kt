/*
 * Supplies two no-argument composables that render the owned memberships screen and the forward
 * arrow, suitable for previews.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.bellenor.compose.components.ForwardArrow

object ComposableSingletonsOwnedMembershipsScreen {
    @Composable
    fun previewOwnedMembershipsScreen() {
        OwnedMembershipsScreen()
    }

    @Composable
    fun previewForwardArrow(scope: RowScope) {
        ForwardArrow()
    }
}
