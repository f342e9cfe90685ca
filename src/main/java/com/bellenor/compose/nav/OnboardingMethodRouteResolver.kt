/*
 * Looks up the OnboardingMethod back stack entry so it can serve as a ViewModelStoreOwner.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal object OnboardingMethodRouteResolver :
    (NavController) -> ViewModelStoreOwner? {
    override fun invoke(
        navController: NavController,
    ): ViewModelStoreOwner? {
        // Any exception from the lookup, such as the route being absent, yields null instead of
        // propagating.
        return runCatching {
            navController.getBackStackEntry(BellenorRoute.OnboardingMethod::class)
        }.getOrNull()
    }
}
