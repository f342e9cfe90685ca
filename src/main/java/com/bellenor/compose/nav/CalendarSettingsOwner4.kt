/*
 * Provides the CalendarSettings back stack entry so ViewModels can be scoped to it, returning null
 * whenever getBackStackEntry throws.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

private val CalendarSettingsOwner: NavController.() -> ViewModelStoreOwner? = {
    try {
        getBackStackEntry(BellenorRoute.CalendarSettings::class)
    } catch (e: Throwable) {
        null
    }
}
