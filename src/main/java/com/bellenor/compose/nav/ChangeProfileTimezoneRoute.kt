/*
 * Shows the timezone-editing screen; back and save completion both pop the current destination, so
 * whichever fires returns to the screen that opened it.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.ChangeProfileTimezoneScreen

internal class ChangeProfileTimezoneRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Keyed only on the controller, so these callbacks keep their identity across
        // recompositions and the screen need not recompose for new lambdas.
        val onBackClicked: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onProfileDataSaved: () -> Unit = remember(navController) { { navController.popBackStack() } }
        ChangeProfileTimezoneScreen(
            onBack = onBackClicked,
            onSaved = onProfileDataSaved
        )
    }
}
