/*
 * Shows calendar settings backed by a CalendarViewModel and turns each screen callback into a
 * navigation call on the shared controller, choosing the next destination from the selected group.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.screens.CalendarSettingsScreen

class MeNavGraph31(private val nc: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With no explicit owner, viewModel() scopes the instance to the current
        // ViewModelStoreOwner, which inside a NavHost is this destination's back stack entry, so
        // later screens can reach it through that entry.
        val viewModel = viewModel<CalendarViewModel>()
        CalendarSettingsScreen(
            viewModel = viewModel,
            onSelectDefault = { nc.navigate(MeRoute.SelectDefaultCalendar(it)) },
            onSelectAlert = { nc.navigate(MeRoute.SelectCalendarAlert(it)) },
            onSelect = { group, settings ->
                if (group.visibleSubgroupsCount > 0) {
                    // A group with at least one visible subgroup opens its per-subgroup settings,
                    // while a count of 0 goes straight to picking the group's main calendar.
                    nc.navigate(MeRoute.GroupCalendarSettings(groupGid = group.groupGid))
                } else {
                    // The group's current calendar id, read from the settings passed back by the
                    // screen, becomes the preselected choice.
                    nc.navigate(
                        route = MeRoute.SelectMainGroupCalendar(
                            initialSelected = settings.getGroupCalendarId(group.groupGid),
                            groupGid = group.groupGid,
                            groupName = group.name
                        )
                    )
                }
            },
            onBack = { nc.popBackStack() }
        )
    }

}
