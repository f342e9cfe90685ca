/*
 * Resolves the CalendarSettings back stack entry as a ViewModelStoreOwner for scoping shared
 * ViewModels, or null when it is absent.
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
