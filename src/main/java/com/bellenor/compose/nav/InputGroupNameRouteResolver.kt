/*
 * Finds the InputGroupName entry on the navigation back stack and returns it as a
 * ViewModelStoreOwner.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal object InputGroupNameRouteResolver : (NavController) -> ViewModelStoreOwner? {
    override fun invoke(
        navController: NavController,
    ): ViewModelStoreOwner? {
        // If the route is not on the stack, getBackStackEntry throws, and that becomes null here.
        return runCatching { navController.getBackStackEntry(BellenorRoute.InputGroupName::class) }
            .getOrNull()
    }
}
