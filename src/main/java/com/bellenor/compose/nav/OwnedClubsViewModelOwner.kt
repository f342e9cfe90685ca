/*
 * Returns the OwnedClubs back stack entry as a ViewModelStoreOwner, visible module-wide, or null
 * if the route is not on the stack.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

internal val OwnedClubsViewModelOwner: NavController.() -> ViewModelStoreOwner? = {
    try {
        getBackStackEntry(BellenorRoute.OwnedClubs::class)
    } catch (e: Throwable) {
        null
    }
}
