/*
 * Looks up the GroupCalendarSettings back stack entry for ViewModel scoping, returning null rather
 * than propagating any exception from the lookup.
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
