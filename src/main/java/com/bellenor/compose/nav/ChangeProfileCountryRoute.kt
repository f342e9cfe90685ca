/*
 * Shows the country-editing screen: back either finishes the hosting Activity or pops this
 * destination, depending on the finishAllAfterEdit argument decoded from the back stack entry,
 * while saving always pops.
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
import com.bellenor.compose.screens.ChangeProfileCountryScreen

internal class ChangeProfileCountryRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = backStackEntry.toRoute<MeRoute.ChangeProfileCountry>()
        val finishAllAfterEdit = route.finishAllAfterEdit
        val activity = LocalContext.current as? Activity
        // Rebuilt whenever the flag, Activity or controller changes; if LocalContext is not an
        // Activity the safe cast yields null, so back with the flag set does nothing.
        val onBackClicked: () -> Unit = remember(finishAllAfterEdit, activity, navController) {
            {
                if (finishAllAfterEdit) activity?.finish() else navController.popBackStack()
            }
        }
        val onProfileDataSaved: () -> Unit = remember(navController) { { navController.popBackStack() } }

        ChangeProfileCountryScreen(
            onBackClicked = onBackClicked,
            onProfileDataSaved = onProfileDataSaved
        )
    }
}
