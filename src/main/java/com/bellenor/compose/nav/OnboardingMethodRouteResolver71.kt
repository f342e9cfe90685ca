/*
 * Fetches the OnboardingMethod entry from the back stack for use as a ViewModelStoreOwner.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal object OnboardingMethodRouteResolver71 :
    (NavController) -> ViewModelStoreOwner? {
    override fun invoke(
        navController: NavController,
    ): ViewModelStoreOwner? {
        // Returns null instead of throwing when the OnboardingMethod route has not been navigated
        // to.
        return runCatching {
            navController.getBackStackEntry(BellenorRoute.OnboardingMethod::class)
        }.getOrNull()
    }
}
