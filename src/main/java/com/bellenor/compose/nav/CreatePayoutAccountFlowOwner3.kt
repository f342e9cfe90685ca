/*
 * Resolves the CreatePayoutAccountFlow1 back stack entry as a ViewModel owner, catching any lookup
 * failure and returning null.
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
