/*
 * Shows the name-editing screen and wires both its back action and its save completion to a single
 * back stack pop, with no arguments read from the destination.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.ChangeProfileNameScreen

internal class ChangeProfileNameRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Remembered per controller so the screen receives the same lambda instances across
        // recompositions unless the controller changes.
        val onBackClicked: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onProfileDataSaved: () -> Unit = remember(navController) { { navController.popBackStack() } }
        ChangeProfileNameScreen(
            onBack = onBackClicked,
            onSaved = onProfileDataSaved
        )
    }
}
