/*
 * Shows the recommend screen as a navigation destination; closing it pops the back stack and
 * returns to whichever route navigated here.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.RecommendScreen

@JvmInline
value class RecommendDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        RecommendScreen(onClose = { navController.popBackStack() })
    }
}
