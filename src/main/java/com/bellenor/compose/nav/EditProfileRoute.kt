/*
 * Hosts the profile-editing hub: each row callback navigates to its own editing destination, and
 * back pops this destination or, when nothing can be popped, finishes the hosting Activity. The
 * finishAllAfterEdit argument is only forwarded to the country destination.
 */
package com.bellenor.compose.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.EditProfileScreen

internal class EditProfileRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = backStackEntry.toRoute<MeRoute.EditProfile>()
        val finishAllAfterEdit = route.finishAllAfterEdit
        val activity = LocalContext.current as? Activity
        val onChangeNameClick = remember(navController) {
            { navController.navigate(MeRoute.ChangeProfileName) }
        }
        val onChangeGenderClick = remember(navController) {
            { navController.navigate(MeRoute.ChangeProfileGender) }
        }
        // Keyed on the flag as well, so a new flag value produces a lambda that navigates with it
        // rather than a stale captured value.
        val onChangeCountryClick = remember(navController, finishAllAfterEdit) {
            { navController.navigate(MeRoute.ChangeProfileCountry(finishAllAfterEdit)) }
        }
        val onChangeTimezoneClick = remember(navController) {
            { navController.navigate(MeRoute.ChangeProfileTimezone) }
        }
        val onDeleteAccountClick = remember(navController) {
            { navController.navigate(MeRoute.DeleteAccount) }
        }
        val onBackClick = remember(navController, activity) {
            {
                // popBackStack returns false when nothing was popped, for example when this is the
                // first destination; only then is the Activity finished, and not at all if the
                // context is not an Activity.
                if (!navController.popBackStack()) {
                    activity?.finish()
                }
            }
        }
        EditProfileScreen(
            onChangeNameClick = onChangeNameClick,
            onChangeGenderClick = onChangeGenderClick,
            onChangeCountryClick = onChangeCountryClick,
            onChangeTimezoneClick = onChangeTimezoneClick,
            onDeleteAccountClick = onDeleteAccountClick,
            onBackClick = onBackClick
        )
    }
}
