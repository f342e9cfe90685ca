/*
 * Returns the SelectOrganizationType back stack entry as a ViewModelStoreOwner, or null when there
 * is none.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal object SelectOrganizationTypeRouteResolver :
    (NavController) -> ViewModelStoreOwner? {
    override fun invoke(
        navController: NavController,
    ): ViewModelStoreOwner? {
        // getBackStackEntry fails if the route is missing from the stack, and getOrNull converts
        // that failure to null.
        return runCatching {
            navController.getBackStackEntry(BellenorRoute.SelectOrganizationType::class)
        }.getOrNull()
    }
}
