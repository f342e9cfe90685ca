/*
 * Binds the add-email screen to navigation, with its success and close callbacks driving the
 * NavHostController held by this value class.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.AddEmailScreen

@JvmInline
value class AddEmailDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // On success this screen is popped first, so the verify dialog takes its place instead of
        // stacking above it.
        AddEmailScreen(
            onSuccess = { email ->
                navController.popBackStack()
                navController.navigate(MeRoute.VerifyEmailDialog(email))
            },
            onClose = { navController.popBackStack() },
        )
    }
}
