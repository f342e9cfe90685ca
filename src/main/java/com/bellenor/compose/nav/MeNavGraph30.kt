/*
 * Shows the comment push notification settings for the group and subgroup named in the route, and
 * pops this destination when the screen asks to go back.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.CommentPushNotificationsScreen

class MeNavGraph30(private val nc: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // toRoute rebuilds the typed route from this entry's arguments, so the entry must belong
        // to a CommentPushSettings destination.
        val route = entry.toRoute<MeRoute.CommentPushSettings>()
        CommentPushNotificationsScreen(
            groupGid = route.groupGid,
            subgroupGid = route.subgroupGid,
            onBack = { nc.popBackStack() }
        )
    }

}
