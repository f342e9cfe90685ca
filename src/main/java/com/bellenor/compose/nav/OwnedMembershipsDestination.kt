/*
 * Connects the owned memberships list to navigation by turning a selected id into a
 * ViewMembershipProfile route pushed on top of this entry.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.OwnedMembershipsScreen

/**
 * Owned Memberships destination; selecting a membership opens its profile.
 */
internal class OwnedMembershipsDestination(private val navController: NavHostController)
    : ContentDestination<Route> {
    /**
     * Neither parameter is used; no arguments pass to the screen.
     */
    @Composable
    override fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The id is handed to the route unchanged, and nothing is popped first, so back from the
        // profile returns to this list.
        OwnedMembershipsScreen(
            onNavigateToProfile = { id -> navController.navigate(MeRoute.ViewMembershipProfile(id)) },
            onPopBackStack      = { navController.popBackStack() },
        )
    }
}
