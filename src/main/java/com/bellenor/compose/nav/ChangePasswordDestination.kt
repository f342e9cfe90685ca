/*
 * Maps the change-password screen's three callbacks onto the NavHostController passed in at
 * construction. Forgot password pushes a new route on top of this entry.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.ChangePasswordScreen

/**
 * Change Password destination; both back and completion pop the nav stack.
 */
internal class ChangePasswordDestination(private val navController: NavHostController)
    : ContentDestination<Route> {
    /**
     * Neither scope nor backStackEntry is read, so the screen receives no route arguments.
     */
    @Composable
    override fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // ForgotPassword is pushed with fromProfile = false and nothing is popped first, so going
        // back from it returns here.
        ChangePasswordScreen(
            onForgotPassword = { navController.navigate(MeRoute.ForgotPassword(fromProfile = false)) },
            onNavigateBack   = { navController.popBackStack() },
            onPopBackStack   = { navController.popBackStack() },
        )
    }
}
