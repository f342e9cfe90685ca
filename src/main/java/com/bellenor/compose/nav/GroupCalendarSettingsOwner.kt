/*
 * Returns the GroupCalendarSettings back stack entry as a ViewModel owner, or null if
 * getBackStackEntry throws for a missing route.
 */
package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

private val GroupCalendarSettingsOwner: NavController.() -> ViewModelStoreOwner? = {
    try {
        getBackStackEntry(BellenorRoute.GroupCalendarSettings::class)
    } catch (e: Throwable) {
        null
    }
}
