/*
 * Looks up the CalendarSettings entry on the back stack as a ViewModelStoreOwner, turning a failed
 * lookup into null rather than a crash.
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
