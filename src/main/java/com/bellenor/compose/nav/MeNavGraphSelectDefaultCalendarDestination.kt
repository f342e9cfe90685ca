/*
 * Shows the default-calendar picker, passing it the selected id from this entry's route and the
 * CalendarViewModel owned by the CalendarSettings entry, or by this entry when that one is absent.
 * Leaving pops this entry, or finishes the activity if nothing was popped.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.screens.SelectDefaultCalendarScreen

internal class MeNavGraphSelectDefaultCalendarDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Share the CalendarViewModel with the CalendarSettings entry when it is on the back stack
        val parentBackStackEntry = runCatching {
            // A missing entry throws here, and runCatching turns that into this destination's own
            // entry.
            navController.getBackStackEntry<MeRoute.CalendarSettings>()
        }.getOrDefault(backStackEntry)
        val viewModel: CalendarViewModel = viewModel(parentBackStackEntry, extras = parentBackStackEntry.defaultViewModelCreationExtras)
        val route: MeRoute.SelectDefaultCalendar = backStackEntry.toRoute()
        val context = LocalContext.current
        // Captured by the back callback. It is null when the context is not an Activity, which
        // makes the finish call do nothing.
        val activity = context as? Activity

        SelectDefaultCalendarScreen(
            viewModel = viewModel,
            selectedId = route.selectedId,
            onBackCompleted = {
                if (!navController.popBackStack()) {
                    // Unlike the other two destinations, this one sets no result code before
                    // finishing.
                    activity?.finish()
                }
            },
        )
    }
}
