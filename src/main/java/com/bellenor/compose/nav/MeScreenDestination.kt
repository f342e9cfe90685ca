/*
 * Connects the profile screen to navigation: each callback the screen exposes either navigates to
 * a route or pops back. Each lambda is wrapped in remember keyed on the controller, so the same
 * instance survives recompositions until the controller changes. Two callbacks also log an
 * analytics event after navigating. The clubs callback picks its route by whether a membership is
 * given: null opens the owned clubs, otherwise that membership's club memberships.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.screens.MeScreen
import com.bellenor.model.ui.ClubMembership

private class MeScreenDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The cast yields null when the composition's context is not an Activity, and back at the
        // root then does nothing.
        val activity = LocalContext.current as? Activity
        MeScreen(
            onViewProfileImageClick = remember(navController) { { title: String, imageUrl: String -> navController.navigate(MeRoute.ViewProfileImage(title, imageUrl)) } },
            onContactInformationClick = remember(navController) { { navController.navigate(MeRoute.ContactInformation) } },
            onPersonalInformationClick = remember(navController) { { navController.navigate(MeRoute.EditProfile()) } },
            onSecurityClick = remember(navController) { { navController.navigate(MeRoute.EditSecurity) } },
            onMembershipsClick = remember(navController) { { navController.navigate(MeRoute.OwnedMemberships) } },
            onClubsClick = remember(navController) { { membership: ClubMembership? -> if (membership == null) navController.navigate(MeRoute.OwnedClubs) else navController.navigate(MeRoute.OwnedClubMemberships(membership.clubId)) } },
            onPaymentSettingsClick = remember(navController) { { navController.navigate(MeRoute.PaymentSettings) } },
            onPushNotificationsClick = remember(navController) {
                {
                    navController.navigate(MeRoute.PushNotifications())
                    // The analytics event is sent only after navigate is called, tagged with the
                    // "Profile" source string.
                    BellenorAnalytics.getInstance().enterPushNotifications("Profile")
                }
            },
            onCalendarSettingsClick = remember(navController) { { navController.navigate(MeRoute.CalendarSettings) } },
            onRecommendClick = remember(navController) {
                {
                    navController.navigate(MeRoute.Recommend)
                    // Same order as the push-notification callback: navigate first, then record
                    // the recommend event.
                    BellenorAnalytics.getInstance().pressRecommendBellenor(null, false)
                }
            },
            onPrivacyAndTermsClick = remember(navController) { { navController.navigate(MeRoute.PrivacyAndTerms) } },
            onServerOfflineClick = remember(navController) { { navController.navigate(MeRoute.ServerOfflineDialog) } },
            onTesterSettingsClick = remember(navController) { { navController.navigate(MeRoute.TesterSettings) } },
            onBackClick = remember(navController, activity) {
                {
                    // Nothing left to pop: leave the screen by finishing the host activity.
                    if (!navController.popBackStack()) {
                        // Activity is also a remember key, so the lambda is rebuilt when the
                        // hosting activity changes and never holds an earlier one.
                        activity?.finish()
                    }
                }
            },
        )
    }
}
