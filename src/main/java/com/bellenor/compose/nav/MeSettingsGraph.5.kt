package com.bellenor.compose.nav

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bellenor.calendar.CalendarViewModel
import com.bellenor.compose.screens.GroupCalendarSettingsScreen
import com.bellenor.compose.screens.PrivacyAndTermsScreen
import com.bellenor.compose.screens.RecommendScreen
import com.bellenor.compose.screens.SelectDefaultCalendarScreen
import com.bellenor.compose.screens.SelectMainGroupCalendarScreen
import com.bellenor.compose.screens.SelectSubgroupCalendarScreen
import com.bellenor.sdk.domain.model.group.GroupSummary
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.SubgroupSummary

// Route content for the group calendar settings, calendar selection, privacy
// and recommend destinations, plus their navigation callbacks.
internal fun NavGraphBuilder.meCalendarSettingsGraph(navController: NavController) {
    composable<BellenorRoute.GroupCalendarSettings> { entry ->
        // Shares the view model of the calendar settings entry when it is on the back stack.
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
        )
        val route = entry.toRoute<BellenorRoute.GroupCalendarSettings>()
        GroupCalendarSettingsScreen(
            viewModel,
            route.groupId,
            { summary, selectedId -> navController.onGroupSummaryPicked(summary, selectedId) },
            { navController.popBackOrFinishHost() },
        )
    }
}

private fun NavController.onGroupSummaryPicked(
    summary: GroupSummary,
    selectedId: Long?,
) {
    // Only main group and subgroup summaries lead anywhere; any other summary type yields null and
    // the pick is ignored. The main group route carries the subgroup ids, not the subgroup
    // objects.
    val route = when (summary) {
        is MainGroupSummary -> BellenorRoute.SelectMainGroupCalendar(
            selectedId = selectedId,
            groupId = summary.groupId,
            groupName = summary.name,
            subgroups = summary.subgroups.map { it.id },
        )
        is SubgroupSummary -> BellenorRoute.SelectSubgroupCalendar(
            selectedId = selectedId,
            groupName = summary.group.name,
            subgroupName = summary.subgroup.name,
            subgroupColor = summary.subgroup.color,
            groupId = summary.groupId,
            subgroupId = summary.subgroup.id,
        )
        else -> null
    }
    if (route == null) return
    bellenorNavigate(route)
}
private fun NavController.popBackOrFinishHost() {
    // popBackStack returns false when nothing was popped, as when this screen is the only one on
    // the stack. The host activity then finishes with RESULT_OK instead of leaving an empty
    // screen.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}
private fun NavGraphBuilder.meDefaultCalendarGraph(navController: NavController) {
    composable<BellenorRoute.SelectDefaultCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
        )
        val route = entry.toRoute<BellenorRoute.SelectDefaultCalendar>()
        SelectDefaultCalendarScreen(
            viewModel,
            route.selectedId,
            { navController.popBackOrFinish() },
        )
    }
}
private fun NavGraphBuilder.meMainGroupCalendarGraph(navController: NavController) {
    // Either the calendar settings or the group calendar settings entry can supply the shared view
    // model, so a selection made here reaches whichever screen opened it. Without either, the view
    // model is scoped to this entry.
    composable<BellenorRoute.SelectMainGroupCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
            sharedViewModelRouteCandidate<BellenorRoute.GroupCalendarSettings>(),
        )
        val route = entry.toRoute<BellenorRoute.SelectMainGroupCalendar>()
        SelectMainGroupCalendarScreen(
            viewModel,
            route.selectedId,
            route.groupId,
            route.groupName,
            route.subgroups,
            { navController.popOrFinishMainGroup() },
        )
    }
}
private fun NavController.popOrFinishMainGroup() {
    // Same rule as the other pickers: if nothing is popped, the host finishes with RESULT_OK.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}
private fun NavGraphBuilder.meSubgroupCalendarGraph(navController: NavController) {
    composable<BellenorRoute.SelectSubgroupCalendar> { entry ->
        val viewModel: CalendarViewModel = navController.getSharedOrRouteScopedViewModel(
            entry,
            sharedViewModelRouteCandidate<BellenorRoute.CalendarSettings>(),
            sharedViewModelRouteCandidate<BellenorRoute.GroupCalendarSettings>(),
        )
        val route = entry.toRoute<BellenorRoute.SelectSubgroupCalendar>()
        SelectSubgroupCalendarScreen(
            viewModel,
            route.selectedId,
            route.groupName,
            route.subgroupName,
            route.subgroupColor,
            route.groupId,
            route.subgroupId,
            { navController.popOrFinishSubgroup() },
        )
    }
}
private fun NavController.popOrFinishSubgroup() {
    // If nothing is popped, the host finishes with RESULT_OK, as in the main group picker.
    if (!popBackStack()) finishHostActivity(Activity.RESULT_OK)
}
private fun NavGraphBuilder.mePrivacyAndTermsGraph(navController: NavController) {
    composable<BellenorRoute.PrivacyAndTerms> {
        PrivacyAndTermsScreen(
            onNavigateToLicenses = { navController.onLicensesClicked() },
            popBackStack = { navController.onBackPopped() },
        )
    }
}
private fun NavController.onLicensesClicked() {
    bellenorNavigate(BellenorRoute.Licenses)
}
private fun NavController.onBackPopped() {
    // The result of popBackStack is ignored, so on an empty stack the host is not finished.
    popBackStack()
}
private fun NavGraphBuilder.meAdditionalGraph(navController: NavController) {
    composable<BellenorRoute.Recommend> {
        // Pops Recommend and everything above it. If Recommend is not on the stack, nothing is
        // popped and the host stays open.
        RecommendScreen({ navController.popBackStack(route = BellenorRoute.Recommend, inclusive = true) })
    }
}
