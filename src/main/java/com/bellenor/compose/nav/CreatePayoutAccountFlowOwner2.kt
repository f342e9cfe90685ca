/*
 * Finds the CreatePayoutAccountFlow1 entry to own flow-scoped ViewModels; a throwing lookup, such
 * as for a missing entry, yields null.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

private val CreatePayoutAccountFlowOwner: NavController.() -> ViewModelStoreOwner? = {
    try {
        getBackStackEntry(BellenorRoute.CreatePayoutAccountFlow1::class)
    } catch (e: Throwable) {
        null
    }
}
