/*
 * Puts the screen for choosing a new primary email into the navigation graph. Back and cancel both
 * pop this entry, while adding an email replaces this entry with the add-email route.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.PickNewPrimaryEmailScreen

internal class MeNavGraphPickNewPrimaryEmailDestination(
    private val navController: NavHostController
) {
  @Composable
  @Suppress("ModifierMissing")
  operator fun invoke(
      animatedContentScope: AnimatedContentScope,
      backStackEntry: NavBackStackEntry,
  ) {
    PickNewPrimaryEmailScreen(
        onBack = remember(navController) { { navController.popBackStack() } },
        onAddEmail = remember(navController) { { navController.navigateToAddEmail() } },
        onCancel = remember(navController) { { navController.popBackStack() } },
    )
  }

  private fun NavHostController.navigateToAddEmail() {
    // Popping first takes this picker off the back stack, so leaving the add-email screen returns
    // to the entry below it rather than here.
    popBackStack()
    navigate(MeRoute.AddEmail)
  }
}
