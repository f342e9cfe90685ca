/*
 * Returns the EnterGroupCode back stack entry as a view model store owner, or null when the lookup
 * throws.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

private object EnterGroupCodeOwnerLookup : (NavController) -> ViewModelStoreOwner? {
    override fun invoke(controller: NavController): ViewModelStoreOwner? {
        return runCatching { controller.getBackStackEntry<BellenorRoute.EnterGroupCode>() }.getOrNull()
    }
}
