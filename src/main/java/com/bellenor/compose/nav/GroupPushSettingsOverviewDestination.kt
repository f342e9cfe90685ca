/*
 * Shows the overview of a group's push settings and forwards the selection of one entry to the
 * detail destination. The group id comes from the typed route on the back stack, and back handling
 * pops the stack or finishes the Activity when the stack is already empty.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.GroupPushSettingsOverviewScreen

internal class GroupPushSettingsOverviewDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val settings = backStackEntry.toRoute<MeRoute.GroupPushSettingOverview>()

        val context = LocalContext.current
        // The three callback values are renamed on the way: groupName becomes subtitle and
        // groupGid becomes subgroupId of the detail route.
        GroupPushSettingsOverviewScreen(
            groupId = settings.groupGid,
            onGroupDetail = { groupId, groupName, groupGid ->
                navController.navigate(
                    MeRoute.GroupPushSettingsDetail(
                        groupId = groupId,
                        subtitle = groupName,
                        subgroupId = groupGid,
                    ),
                )
            },
            onBack = {
                if (!navController.popBackStack()) {
                    (context as? Activity)?.finish()
                }
            },
        )
    }
}
