/*
 * Fetches the SignupGroupFlowStart back stack entry as a view model store owner, turning any
 * thrown lookup error into null.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

private object SignupGroupFlowStartOwnerLookup5 : (NavController) -> ViewModelStoreOwner? {
    override fun invoke(controller: NavController): ViewModelStoreOwner? {
        return runCatching { controller.getBackStackEntry<BellenorRoute.SignupGroupFlowStart>() }.getOrNull()
    }
}
