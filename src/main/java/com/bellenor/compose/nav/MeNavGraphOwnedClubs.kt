/*
 * Shows the user's owned clubs. Selecting a club navigates to its memberships screen, and closing
 * pops one entry. The memberships destination scopes its view model to this entry while this entry
 * stays on the back stack.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bellenor.compose.screens.OwnedClubsScreen
import com.bellenor.model.ui.ClubMembership

internal class MeNavGraphOwnedClubs(
  private val navController: NavHostController
) {

  /**
   * Only the clubId goes into the route; the rest of the membership object is not passed on.
   */
  private fun navigateToMemberships(navController: NavHostController, membership: ClubMembership) {
    navController.navigate(
      route = MeRoute.OwnedClubMemberships(membership.clubId)
    )
  }

  private fun popBack(navController: NavHostController) {
    navController.popBackStack()
  }

  @Composable
  operator fun invoke(
    animatedContentScope: AnimatedContentScope,
    it: NavBackStackEntry
  ) {
    OwnedClubsScreen(
      onSelectClub = remember(navController) { { membership -> navigateToMemberships(navController, membership) } },
      onClose = remember(navController) { { popBack(navController) } }
    )
  }
}
