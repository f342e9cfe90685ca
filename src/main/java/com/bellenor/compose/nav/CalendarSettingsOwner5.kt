/*
 * Maps a NavController to its CalendarSettings back stack entry as a ViewModel owner, with null
 * standing for an entry that cannot be found.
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
