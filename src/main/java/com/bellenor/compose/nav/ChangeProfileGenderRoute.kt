/*
 * Shows the gender-editing screen preselected with Me.gender, and returns to the previous
 * destination by popping the back stack on both back and a completed save.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.ChangeProfileGenderScreen
import com.bellenor.sdk.domain.session.Me

internal class ChangeProfileGenderRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Read directly during composition rather than remembered, so the value passed is whatever
        // Me.gender holds at each recomposition.
        val selectedGender = Me.gender
        val onBackClicked: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onProfileDataSaved: () -> Unit = remember(navController) { { navController.popBackStack() } }
        ChangeProfileGenderScreen(
            selectedGender = selectedGender,
            onBackClicked = onBackClicked,
            onProfileDataSaved = onProfileDataSaved
        )
    }
}
