/*
 * Shows the memberships of one club, taken from the route's clubId. The OwnedClubViewModel is
 * scoped to the OwnedClubs entry when that destination is on the back stack, so both screens share
 * one instance; otherwise it is scoped to this destination's own entry. Closing pops one entry.
 */
package com.bellenor.compose.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.bellenor.compose.screens.OwnedClubMembershipsScreen
import com.bellenor.vm.OwnedClubViewModel

internal class MeNavGraphOwnedClubMemberships(
  private val navController: NavHostController
) {

  private fun popBack(navController: NavHostController) {
    navController.popBackStack()
  }

  @Composable
  operator fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry
  ) {
    val params = navBackStackEntry.toRoute<MeRoute.OwnedClubMemberships>()
    // Shares the view model of the owned clubs screen when that screen is on the back stack
    val viewModelStoreOwner =
      runCatching { navController.getBackStackEntry<MeRoute.OwnedClubs>() }.getOrDefault(
          navBackStackEntry
        )
    // Returns the instance already held in the owner's store, or creates one there.
    val overviewViewModel = viewModel<OwnedClubViewModel>(viewModelStoreOwner)
    OwnedClubMembershipsScreen(
      clubViewModel = overviewViewModel,
      clubId = params.clubId,
      onClose = remember(navController) { { popBack(navController) } },
    )
  }
}
