/*
 * Turns a NavController into the OnboardingMethod back stack entry, typed as a
 * ViewModelStoreOwner.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal object OnboardingMethodRouteResolver26 :
    (NavController) -> ViewModelStoreOwner? {
    override fun invoke(
        navController: NavController,
    ): ViewModelStoreOwner? {
        // A failed lookup throws inside runCatching, so callers get null rather than a crash.
        return runCatching {
            navController.getBackStackEntry(BellenorRoute.OnboardingMethod::class)
        }.getOrNull()
    }
}
