/*
 * Returns the CreatePayoutAccountFlow1 back stack entry as a ViewModelStoreOwner, or null if it is
 * not on the back stack.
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
