/*
 * Renders the group calendar settings screen for one group and turns its callbacks into
 * navigation. Content chooses which back stack entry owns the CalendarViewModel, reads the group
 * id from this entry's route, and passes both to the screen. Choosing a calendar pushes one of two
 * picker routes. Leaving pops this entry, or closes the hosting activity with RESULT_OK when
 * nothing could be popped.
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
import com.bellenor.compose.screens.GroupCalendarSettingsScreen

internal class MeNavGraphCalendarSettingsDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Share the CalendarViewModel with the CalendarSettings entry when it is on the back stack
        val parentBackStackEntry = runCatching {
            // getBackStackEntry throws when no CalendarSettings entry exists, and runCatching then
            // falls back to this entry, so the ViewModel lives only as long as this destination.
            navController.getBackStackEntry<MeRoute.CalendarSettings>()
        }.getOrDefault(backStackEntry)
        val context = LocalContext.current
        val viewModel: CalendarViewModel = viewModel(parentBackStackEntry, extras = parentBackStackEntry.defaultViewModelCreationExtras)
        val route: MeRoute.GroupCalendarSettings = backStackEntry.toRoute()
        val groupId = route.groupId

        GroupCalendarSettingsScreen(
            viewModel = viewModel,
            groupId = groupId,
            onSelectCalendar = { isMainGroup, group, selectedCalendarId, subgroups ->
                navController.navigate(
                    if (isMainGroup) {
                        // Main groups get named arguments, including the subgroups list that the
                        // main-group picker reads back from its route.
                        MeRoute.SelectMainGroupCalendar(
                            selectedId = selectedCalendarId,
                            groupId = group.groupGid,
                            groupName = group.name,
                            subgroups = subgroups,
                        )
                    } else {
                        // These are positional arguments, so their order must match the route
                        // constructor's parameters: group name, subgroup name, color, then the two
                        // ids.
                        MeRoute.SelectSubgroupCalendar(
                            selectedCalendarId,
                            group.group.name,
                            group.subgroup.name,
                            group.subgroup.color,
                            group.groupGid,
                            group.subgroupGid,
                        )
                    },
                )
            },
            onBackCompleted = {
                if (!navController.popBackStack()) {
                    // Reached only when popBackStack found nothing to pop. The cast gives null for
                    // a non-Activity context, and then no result is set and nothing finishes.
                    val activity = context as? Activity
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            },
        )
    }
}
