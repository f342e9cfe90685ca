package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.DeleteAccountScreen

/**
 * Originating destination for the Delete Account flow.
 *
 * Continuing moves on to [MeRoute.DeleteAccountConfirm]; back pops the nav stack.
 */
internal class DeleteAccountDestination(private val navController: NavHostController)
    : ContentDestination<Route> {
    @Composable
    override fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The confirm route is pushed on top of this entry rather than replacing it, so popping
        // from the confirm screen lands back here.
        DeleteAccountScreen(
            onSuccess = { navController.navigate(MeRoute.DeleteAccountConfirm) },
            onBack    = { navController.popBackStack() },
        )
    }
}
