/*
 * Renders the last step of account deletion and wires its single callback to the NavHostController
 * given at construction.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.DeleteAccountConfirmScreen

/**
 * Confirmation destination for the Delete Account flow.
 *
 * The back handler is [NavHostController.popBackStack].
 */
internal class DeleteAccountConfirmDestination(private val navController: NavHostController)
    : ContentDestination<Route> {
    /**
     * The animation scope and back stack entry go unused; no route arguments reach the screen.
     */
    @Composable
    override fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Only a back callback exists, so leaving removes just this entry.
        DeleteAccountConfirmScreen(
            onBack = { navController.popBackStack() },
        )
    }
}
