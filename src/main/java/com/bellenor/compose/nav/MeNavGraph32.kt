/*
 * Shows the calendar alert picker on a CalendarViewModel taken from the calendar settings entry
 * when possible, so that its changes reach the same instance the settings screen uses.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.screens.SelectCalendarAlertScreen

class MeNavGraph32(private val nc: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Share the view model of the calendar settings screen when it is on the back stack
        val backStackEntry = runCatching { nc.getBackStackEntry<MeRoute.CalendarSettings>() }.getOrElse { entry }
        // getBackStackEntry throws when no CalendarSettings entry exists, and the fallback then
        // scopes a separate view model to this entry.
        val viewModel: CalendarViewModel = viewModel(backStackEntry)
        // The starting minutes still come from this entry's own route, not from the shared entry.
        SelectCalendarAlertScreen(
            viewModel = viewModel,
            initialSelected = entry.toRoute<MeRoute.SelectCalendarAlert>().minutes,
            onBack = { nc.popBackStack() }
        )
    }

}
