/*
 * Gives the AddPayoutAccountMissingInfo back stack entry as a ViewModel owner, or null when the
 * lookup throws because the route is not on the stack.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

private val AddPayoutAccountMissingInfoOwner: NavController.() -> ViewModelStoreOwner? = {
    try {
        getBackStackEntry(BellenorRoute.AddPayoutAccountMissingInfo::class)
    } catch (e: Throwable) {
        null
    }
}
