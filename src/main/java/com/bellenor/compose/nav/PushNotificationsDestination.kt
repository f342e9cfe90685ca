/*
 * Shows the push notification settings and picks the next route for a selected group by whether it
 * has subgroups. The jumpToGroupTab flag from the typed route is passed through to the screen, and
 * back handling pops the stack or finishes the host Activity.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.PushNotificationsScreen

internal class PushNotificationsDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val notifications = backStackEntry.toRoute<MeRoute.PushNotifications>()

        val context = LocalContext.current
        PushNotificationsScreen(
            jumpToGroupTab = notifications.jumpToGroupTab,
            onCommentPushSettings = {
                navController.navigate(MeRoute.CommentPushSettings())
            },
            onGroupSelected = {
                // Groups without subgroups go straight to the detail screen
                if (it.subgroupGids.isEmpty()) {
                    // No subgroupId is given, so the route's default applies; a group with
                    // subgroups instead goes through the overview, whose detail route does carry
                    // one.
                    navController.navigate(MeRoute.GroupPushSettingsDetail(groupId = it.groupGid, subtitle = it.groupName))
                } else {
                    navController.navigate(MeRoute.GroupPushSettingOverview(groupGid = it.groupGid))
                }
            },
            onBack = {
                if (!navController.popBackStack()) {
                    (context as? Activity)?.finish()
                }
            },
        )
    }
}
