/*
 * Resolves the OnboardingMethod route to its back stack entry, which acts as the
 * ViewModelStoreOwner.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal object OnboardingMethodRouteResolver136 :
    (NavController) -> ViewModelStoreOwner? {
    override fun invoke(
        navController: NavController,
    ): ViewModelStoreOwner? {
        // When no OnboardingMethod entry exists, the thrown exception is swallowed and the result
        // is null.
        return runCatching {
            navController.getBackStackEntry(BellenorRoute.OnboardingMethod::class)
        }.getOrNull()
    }
}
