/*
 * Shows the main-group calendar picker with the selection, group id, group name and subgroups
 * decoded from the SelectMainGroupCalendar route, which the group settings destination pushes. The
 * ViewModel comes from the CalendarSettings entry when it is on the stack, so this destination
 * shares ViewModel state with the other destinations that look up that entry. Leaving pops this
 * entry or, if none was popped, finishes the activity with RESULT_OK.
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
import com.bellenor.compose.screens.SelectMainGroupCalendarScreen

internal class MeNavGraphSelectMainGroupCalendarDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Share the CalendarViewModel with the CalendarSettings entry when it is on the back stack
        val parentBackStackEntry = runCatching {
            // Throws when absent, and the fallback scopes the ViewModel to this entry alone.
            navController.getBackStackEntry<MeRoute.CalendarSettings>()
        }.getOrDefault(backStackEntry)
        val viewModel: CalendarViewModel = viewModel(parentBackStackEntry, extras = parentBackStackEntry.defaultViewModelCreationExtras)
        val route: MeRoute.SelectMainGroupCalendar = backStackEntry.toRoute()
        val context = LocalContext.current
        val activity = context as? Activity

        SelectMainGroupCalendarScreen(
            viewModel = viewModel,
            selectedId = route.selectedId,
            groupId = route.groupId,
            groupName = route.groupName,
            subgroups = route.subgroups,
            onBackCompleted = {
                if (!navController.popBackStack()) {
                    // This runs only after a failed pop, and both calls are skipped when the
                    // context is not an Activity.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            },
        )
    }
}
