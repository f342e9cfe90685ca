/*
 * Handles the set-new-password destination, passing the route's passwordToken and fromLogin to
 * SetNewPasswordScreen. After a successful change, the flag the screen reports decides the exit:
 * the hosting activity finishes when the user came from login. Otherwise the stack returns to
 * EditSecurity. Closing always finishes the activity, whatever the flag.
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
import com.bellenor.compose.screens.SetNewPasswordScreen

internal class MeNavGraphSetNewPassword(private val navController: NavHostController) {

  private fun popOrFinish(navController: NavHostController, activity: Activity?, fromLogin: Boolean) {
    if (fromLogin) {
      activity?.finish()
    } else {
      // inclusive = false pops every entry above EditSecurity and keeps EditSecurity on top; if it
      // is not on the stack, nothing is popped.
      navController.popBackStack(MeRoute.EditSecurity, false)
    }
  }

  private fun finish(activity: Activity?) {
    activity?.finish()
  }

  @Composable
  operator fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
  ) {
    val params = navBackStackEntry.toRoute<MeRoute.SetNewPassword>()
    val activity = LocalContext.current as? Activity
    SetNewPasswordScreen(
      passwordToken = params.passwordToken,
      fromLogin = params.fromLogin,
      onSuccess = remember(activity, navController) { { fromLogin -> popOrFinish(navController, activity, fromLogin) } },
      onClose = remember(activity) { { finish(activity) } },
    )
  }
}
