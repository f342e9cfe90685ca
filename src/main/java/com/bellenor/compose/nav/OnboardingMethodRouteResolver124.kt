/*
 * Returns the OnboardingMethod back stack entry as a ViewModelStoreOwner when one is on the stack.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal object OnboardingMethodRouteResolver124 :
    (NavController) -> ViewModelStoreOwner? {
    override fun invoke(
        navController: NavController,
    ): ViewModelStoreOwner? {
        // getBackStackEntry throws for a route that is not present, and runCatching maps that to
        // null.
        return runCatching {
            navController.getBackStackEntry(BellenorRoute.OnboardingMethod::class)
        }.getOrNull()
    }
}
