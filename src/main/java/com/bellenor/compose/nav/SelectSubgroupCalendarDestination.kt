/*
 * Shows the subgroup calendar picker with the route's typed arguments and a CalendarViewModel. The
 * view model lives on the CalendarSettings entry when that entry is present, otherwise on this
 * one. Closing pops, or finishes the activity with RESULT_OK when nothing can be popped.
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
import com.bellenor.compose.screens.SelectSubgroupCalendarScreen

@JvmInline
value class SelectSubgroupCalendarDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Share the view model with the calendar settings screen when it is on the back stack
        val parentEntry = runCatching { navController.getBackStackEntry<MeRoute.CalendarSettings>() }
            .getOrDefault(backStackEntry)
        // getBackStackEntry throws when CalendarSettings is absent; in that case the view model is
        // scoped to this entry alone.
        val viewModel: CalendarViewModel = viewModel(viewModelStoreOwner = parentEntry)
        val args: MeRoute.SelectSubgroupCalendar = backStackEntry.toRoute()
        // This is null when the context is not an Activity, and then a failed pop on close does
        // nothing.
        val activityContext = LocalContext.current as? Activity
        SelectSubgroupCalendarScreen(
            calendarViewModel = viewModel,
            selectedId = args.selectedId,
            groupName = args.groupName,
            subgroupName = args.subgroupName,
            subgroupColor = args.subgroupColor,
            groupId = args.groupId,
            subgroupId = args.subgroupId,
            onClose = {
                if (!navController.popBackStack()) {
                    // This runs only when nothing could be popped, so the activity reports success
                    // and closes instead.
                    activityContext?.setResult(Activity.RESULT_OK)
                    activityContext?.finish()
                }
            },
        )
    }
}
