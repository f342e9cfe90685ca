/*
 * Looks up the SetupProfileName entry on the back stack and exposes it as a ViewModelStoreOwner.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal object SetupProfileNameRouteResolver :
    (NavController) -> ViewModelStoreOwner? {
    override fun invoke(
        navController: NavController,
    ): ViewModelStoreOwner? {
        // A route that is not on the stack makes the lookup throw, and the result becomes null.
        return runCatching {
            navController.getBackStackEntry(BellenorRoute.SetupProfileName::class)
        }.getOrNull()
    }
}
