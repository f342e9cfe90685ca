/*
 * Gives callers the CreatePayoutAccountFlow1 back stack entry as a ViewModelStoreOwner, or null
 * once that route has left the stack.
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
