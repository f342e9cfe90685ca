/*
 * Stores the shared forward arrow as a composable lambda for slots.
 */
package com.bellenor.compose.screens.coachcorner

import androidx.compose.runtime.Composable
import com.bellenor.compose.components.ForwardArrow

val CcDetailHomeTabForwardArrow: @Composable () -> Unit = {
    ForwardArrow()
}
