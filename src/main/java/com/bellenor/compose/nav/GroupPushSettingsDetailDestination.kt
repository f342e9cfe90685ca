/*
 * Shows the push settings for one group, reading its ids and subtitle from the typed back-stack
 * route. Going to comment settings pushes a CommentPushSettings route built from the ids the
 * screen hands back; going back pops the stack, or finishes the host Activity when nothing is left
 * to pop.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.GroupPushSettingsDetailScreen

internal class GroupPushSettingsDetailDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val detail = backStackEntry.toRoute<MeRoute.GroupPushSettingsDetail>()

        // Read here during composition because the onBack lambda is not composable and cannot read
        // LocalContext itself.
        val context = LocalContext.current
        GroupPushSettingsDetailScreen(
            groupId = detail.groupId,
            subtitle = detail.subtitle,
            subGroupId = detail.subgroupId,
            onCommentPushSettings = { groupId, groupName ->
                navController.navigate(
                    MeRoute.CommentPushSettings(
                        groupId = groupId,
                        groupName = groupName,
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
