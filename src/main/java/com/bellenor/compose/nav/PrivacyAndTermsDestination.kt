/*
 * Shows the privacy and terms screen as a destination that can push the licenses route above
 * itself or pop itself on close.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.PrivacyAndTermsScreen

@JvmInline
value class PrivacyAndTermsDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Licenses is pushed without popping, so closing it comes back here.
        PrivacyAndTermsScreen(
            onOpenLicenses = {
                navController.navigate(MeRoute.Licenses)
            },
            onClose = {
                navController.popBackStack()
            },
        )
    }
}
