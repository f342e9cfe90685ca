/*
 * Returns the SignupGroupFlowStart back stack entry as a view model store owner, and null if
 * getting it throws.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

private object SignupGroupFlowStartOwnerLookup4 : (NavController) -> ViewModelStoreOwner? {
    override fun invoke(controller: NavController): ViewModelStoreOwner? {
        return runCatching { controller.getBackStackEntry<BellenorRoute.SignupGroupFlowStart>() }.getOrNull()
    }
}
