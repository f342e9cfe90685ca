/*
 * Returns the CalendarSettings back stack entry as a ViewModel owner; any exception from the
 * lookup, such as a missing entry, becomes null.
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
